/*
 * Copies the clicked suggestion's value into the activity's input view, moves the cursor to its
 * end and closes the drop-down.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class AutoCompleteItemClickListener implements View.OnClickListener {
	private final int position;
	final AutoCompleteAdapter adapter;

	AutoCompleteItemClickListener(AutoCompleteAdapter autoCompleteAdapter, int position) {
		this.adapter = autoCompleteAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		if (!adapter.activity.isFinishing()) {
			adapter.activity.inputView.setText(adapter.displayedItems.get(position).value);
			// The position indexes the list the filter last published, read at click time; a null
			// value puts the cursor at 0.
			adapter.activity.inputView
					.setSelection(adapter.displayedItems.get(position).value == null ? 0
							: adapter.displayedItems
							.get(position).value.length());
			adapter.activity.inputView.dismissDropDown();
		}
	}
}
