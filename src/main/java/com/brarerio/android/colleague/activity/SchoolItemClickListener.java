/*
 * Copies the clicked school suggestion into the activity's school input and closes the drop-down.
 * The cursor goes after the text, or to 0 for a null value. The position indexes the adapter's
 * current displayedItems.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class SchoolItemClickListener implements View.OnClickListener {
	private final int position;
	final SchoolSuggestAdapter adapter;

	SchoolItemClickListener(SchoolSuggestAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		if (!adapter.activity.isFinishing()) {
			adapter.activity.schoolInput.setText(adapter.displayedItems.get(position).value);
			adapter.activity.schoolInput
					.setSelection(adapter.displayedItems.get(position).value == null ? 0 : adapter.displayedItems
							.get(position).value.length());
			adapter.activity.schoolInput.dismissDropDown();
		}
	}
}
