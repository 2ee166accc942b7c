// Stand-in for the outside dialog library: a date-and-time dialog made of number wheels (year,
// month, day, hour, minute), starting at the present. On 确定 it calls the listener with
// (null, "yyyy-MM-dd", "yyyy-MM-dd HH:mm:ss") of the chosen moment, seconds at 00.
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

import com.brarerio.android.colleague.util.DateStringListener;

import java.util.Calendar;
import java.util.Locale;

public class ListDialog extends Dialog {
	private final NumberPicker yearPicker;
	private final NumberPicker monthPicker;
	private final NumberPicker dayPicker;
	private final NumberPicker hourPicker;
	private final NumberPicker minutePicker;
	private DateStringListener listener;

	/** @param isEditable whether the wheels also take typed numbers */
	public ListDialog(Context context, boolean isEditable) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
		Calendar now = Calendar.getInstance();
		int thisYear = now.get(Calendar.YEAR);

		LinearLayout root = new LinearLayout(getContext());
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding(pad, pad, pad, pad);

		LinearLayout wheels = new LinearLayout(getContext());
		wheels.setOrientation(LinearLayout.HORIZONTAL);
		wheels.setGravity(Gravity.CENTER);
		yearPicker = wheel(getContext(), wheels, thisYear - 10, thisYear + 10, thisYear, "年", isEditable);
		monthPicker = wheel(getContext(), wheels, 1, 12, now.get(Calendar.MONTH) + 1, "月", isEditable);
		dayPicker = wheel(getContext(), wheels, 1, now.getActualMaximum(Calendar.DAY_OF_MONTH),
				now.get(Calendar.DAY_OF_MONTH), "日", isEditable);
		hourPicker = wheel(getContext(), wheels, 0, 23, now.get(Calendar.HOUR_OF_DAY), ":", isEditable);
		minutePicker = wheel(getContext(), wheels, 0, 59, now.get(Calendar.MINUTE), "", isEditable);
		NumberPicker.OnValueChangeListener monthChange = new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				fitDays();
			}
		};
		yearPicker.setOnValueChangedListener(monthChange);
		monthPicker.setOnValueChangedListener(monthChange);
		root.addView(wheels);

		DialogButtons.addCancelOk(this, root, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				confirm();
			}
		});

		setContentView(root);
	}

	private static NumberPicker wheel(Context context, LinearLayout wheels, int min, int max,
			int value, String unit, boolean isEditable) {
		NumberPicker picker = new NumberPicker(context);
		picker.setMinValue(min);
		picker.setMaxValue(max);
		picker.setValue(value);
		if (!isEditable) {
			picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		}
		wheels.addView(picker);
		TextView label = new TextView(context);
		label.setText(unit);
		wheels.addView(label);
		return picker;
	}

	/** Keeps the day wheel within the chosen month (28 to 31 days). */
	private void fitDays() {
		Calendar month = Calendar.getInstance();
		month.clear();
		month.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
		dayPicker.setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
	}

	public void setOnSelectedListener(DateStringListener listener) {
		this.listener = listener;
	}

	private void confirm() {
		yearPicker.clearFocus();
		monthPicker.clearFocus();
		dayPicker.clearFocus();
		hourPicker.clearFocus();
		minutePicker.clearFocus();
		String date = String.format(Locale.US, "%04d-%02d-%02d", yearPicker.getValue(),
				monthPicker.getValue(), dayPicker.getValue());
		String dateTime = String.format(Locale.US, "%s %02d:%02d:00", date, hourPicker.getValue(),
				minutePicker.getValue());
		dismiss();
		if (listener != null) {
			listener.onDateSet(null, date, dateTime);
		}
	}
}
