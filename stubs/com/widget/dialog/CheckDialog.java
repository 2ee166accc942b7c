// Stand-in for the outside dialog library: a multiple-choice dialog of at most maxSelection items.
// On 确定 it writes the choices back into the flags list (so the next dialog shows them) and hands
// the callback the 1-based numbers of the checked items joined by "," ("" when none is checked).
package com.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brarerio.android.colleague.callback.ValueCallback;

import java.util.ArrayList;

public class CheckDialog extends Dialog {
	private final ArrayList<String> items;
	private final ArrayList<Boolean> selected;
	private final ValueCallback callback;
	private final int maxSelection;
	private final ListView listView;

	public CheckDialog(Context context, ArrayList<String> items, ArrayList<Boolean> selected,
			ValueCallback callback, String title, int maxSelection) {
		super(context);
		this.items = items;
		this.selected = selected;
		this.callback = callback;
		this.maxSelection = maxSelection;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		int pad = (int) (16 * context.getResources().getDisplayMetrics().density);

		LinearLayout root = new LinearLayout(getContext());
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding(pad, pad, pad, pad);

		TextView titleView = new TextView(getContext());
		titleView.setTextSize(18);
		titleView.setPadding(0, 0, 0, pad / 2);
		if (title != null && title.length() > 0) {
			titleView.setText(title);
		} else {
			titleView.setVisibility(View.GONE);
		}
		root.addView(titleView);

		listView = new ListView(getContext());
		listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		listView.setAdapter(new ArrayAdapter<String>(getContext(),
				android.R.layout.simple_list_item_multiple_choice, items));
		for (int i = 0; i < items.size() && i < selected.size(); i++) {
			listView.setItemChecked(i, Boolean.TRUE.equals(selected.get(i)));
		}
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				limitChecked(position);
			}
		});
		root.addView(listView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

		DialogButtons.addCancelOk(this, root, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				confirm();
			}
		});

		setContentView(root);
	}

	/**
	 * Keeps the number of checked items within maxSelection (0 or less: no limit). With a limit of
	 * one, a new check replaces the old one; with a larger limit, the check that goes past it is
	 * taken back with a toast.
	 */
	private void limitChecked(int position) {
		if (maxSelection <= 0 || !listView.isItemChecked(position)) {
			return;
		}
		if (listView.getCheckedItemCount() <= maxSelection) {
			return;
		}
		if (maxSelection == 1) {
			for (int i = 0; i < items.size(); i++) {
				if (i != position) {
					listView.setItemChecked(i, false);
				}
			}
		} else {
			listView.setItemChecked(position, false);
			Toast.makeText(getContext(), "最多只能选择" + maxSelection + "项", Toast.LENGTH_SHORT).show();
		}
	}

	private void confirm() {
		SparseBooleanArray checked = listView.getCheckedItemPositions();
		StringBuilder value = new StringBuilder();
		for (int i = 0; i < items.size(); i++) {
			boolean isChecked = checked != null && checked.get(i);
			if (i < selected.size()) {
				selected.set(i, isChecked);
			} else {
				selected.add(isChecked);
			}
			if (isChecked) {
				if (value.length() > 0) {
					value.append(',');
				}
				value.append(i + 1);
			}
		}
		dismiss();
		if (callback != null) {
			callback.onValue(value.toString());
		}
	}
}
