/*
 * Handles a click on one suggestion row. It copies the value at its stored position into the
 * activity's school name input, moves the cursor to the end and closes the dropdown.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class SearchSuggestionClickListener implements View.OnClickListener {

	private final int position;
	final SuggestAdapter owner;
	SearchSuggestionClickListener(SuggestAdapter adapter, int position) {
		owner = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// A finishing activity leaves the input untouched.
		if ( owner.activity.isFinishing() ) {
		} else {
			owner.activity.schoolNameInput.setText(owner.items.get(position).value);
			// A null value puts the cursor at 0; otherwise it goes to the value's length, so a
			// 6-character name leaves the cursor after the sixth character.
			owner.activity.schoolNameInput.setSelection((owner.items.get(position).value!=null?
					owner.items.get(position).value.length():0) );
			owner.activity.schoolNameInput.dismissDropDown();
		}
	}

}
