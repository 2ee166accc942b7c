/*
 * Receives the text picked in the dialog that ShareDetailToggleListener opens and stores it on
 * that listener's activity: a shortened form for display and the full text in dateValue.
 */
package com.brarerio.android.colleague.activity;

import android.widget.DatePicker;

import com.brarerio.android.colleague.util.DateStringListener;

class ShareDetailDateListener implements DateStringListener
{
	final ShareDetailToggleListener parent;
	ShareDetailDateListener(ShareDetailToggleListener parent)
	{
		this.parent = parent;
	}
	@Override
	public void 
	onDateSet(DatePicker dp, String str, String dateText) 
	{
		// Keeps characters 5 to 15 only. A dateText shorter than 16 characters makes substring
		// throw.
		parent.activity.dateText.setText(dateText.substring(5, 16));
		parent.activity.dateValue = dateText;
	}
}
