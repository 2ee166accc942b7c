// Stand-in for the outside dialog library: a number-wheel dialog in one of three modes, 0 = a year,
// 1 = a year and a month, 2 = a counter. On 确定 it calls the listener with (null, value, month, 0):
// the year (or the counter's value) first, then the month (1-12) in mode 1 and 0 otherwise.
package com.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.brarerio.android.colleague.util.DateIntListener;

import java.util.Calendar;

public class OptionDialog extends Dialog {
	private final int mode;
	private final TextView titleView;
	private final NumberPicker majorPicker;
	private final NumberPicker minorPicker;
	private DateIntListener listener;

	/**
	 * The wheel runs from 100 years back to 10 years ahead for a year, to this year for a year and
	 * month, 0 to 300 for a counter.
	 *
	 * @param isEditable whether the wheels also take typed numbers
	 * @param mode 0 year, 1 year and month, 2 counter
	 * @param major the year or the counter shown first; out of range shows this year (or the lowest value)
	 * @param minor the month shown first in mode 1
	 * @param requestCode the caller's code for this dialog
	 * @param type the caller's mode again
	 */
	public OptionDialog(Context context, boolean isEditable, int mode, int major, int minor,
			int requestCode, int type) {
		super(context);
		this.mode = mode;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
		int thisYear = Calendar.getInstance().get(Calendar.YEAR);

		int low;
		int high;
		int start;
		if (mode == 2) {
			low = 0;
			high = 300;
		} else {
			low = thisYear - 100;
			high = mode == 1 ? thisYear : thisYear + 10;
		}
		if (major >= low && major <= high) {
			start = major;
		} else if (mode == 2) {
			start = low;
		} else {
			start = thisYear;
		}

		LinearLayout root = new LinearLayout(getContext());
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding(pad, pad, pad, pad);

		titleView = new TextView(getContext());
		titleView.setTextSize(18);
		titleView.setVisibility(View.GONE);
		root.addView(titleView);

		LinearLayout wheels = new LinearLayout(getContext());
		wheels.setOrientation(LinearLayout.HORIZONTAL);
		wheels.setGravity(Gravity.CENTER);
		majorPicker = new NumberPicker(getContext());
		majorPicker.setMinValue(low);
		majorPicker.setMaxValue(high);
		majorPicker.setValue(start);
		majorPicker.setWrapSelectorWheel(false);
		wheels.addView(majorPicker);
		wheels.addView(label(getContext(), mode == 2 ? "" : "年"));
		minorPicker = new NumberPicker(getContext());
		minorPicker.setMinValue(1);
		minorPicker.setMaxValue(12);
		minorPicker.setValue(minor >= 1 && minor <= 12 ? minor : 1);
		if (mode == 1) {
			wheels.addView(minorPicker);
			wheels.addView(label(getContext(), "月"));
		}
		if (!isEditable) {
			majorPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
			minorPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		}
		root.addView(wheels);

		DialogButtons.addCancelOk(this, root, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				confirm();
			}
		});

		setContentView(root);
	}

	private static TextView label(Context context, String text) {
		TextView view = new TextView(context);
		view.setText(text);
		return view;
	}

	public void setTitleText(String title) {
		titleView.setText(title);
		titleView.setVisibility(View.VISIBLE);
	}

	public void setOnSelectedListener(DateIntListener listener) {
		this.listener = listener;
	}

	private void confirm() {
		// Typed text is taken in before the values are read.
		majorPicker.clearFocus();
		minorPicker.clearFocus();
		dismiss();
		if (listener != null) {
			listener.onDateSet(null, majorPicker.getValue(), mode == 1 ? minorPicker.getValue() : 0, 0);
		}
	}
}
