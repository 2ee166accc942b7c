/*
 * Listener for a single-choice industry dialog that keeps the tapped index in the activity and, on
 * confirmation, writes the chosen label into the picker view.
 */
package com.brarerio.android.colleague.activity;

import android.content.DialogInterface;

class DialogOptionListener implements DialogInterface.OnClickListener {
	private final String[] items;
	final OrgAuthClickListener owner;
	
	DialogOptionListener(OrgAuthClickListener orgAuthClickListener, String[] items) {
		owner = orgAuthClickListener;
		this.items = items;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Non-negative values of which are list positions and only record the choice. -1 is
		// DialogInterface.BUTTON_POSITIVE, which shows items[industryIndex]; other negative
		// buttons change nothing.
		if(which >= 0) {
			owner.activity.industryIndex = which;
		} else if(which == -1) {
			owner.activity.industryPickerView.setText(items[owner.activity.industryIndex]);
		}
	}
}
