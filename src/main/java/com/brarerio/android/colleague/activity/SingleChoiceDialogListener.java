/*
 * Click handler for a single-choice dialog. A tap on a list entry only records its index in
 * schoolLevelIndex, and the positive button copies the matching string from items into
 * schoolLevelPickerView. Pressing the positive button without any tap shows the entry at whatever
 * index the activity already held.
 */
package com.brarerio.android.colleague.activity;

import android.content.DialogInterface;

class SingleChoiceDialogListener implements android.content.DialogInterface.OnClickListener {
    final AuthOrgOptionClickListener optionListener;
    private final String items[];
    
    SingleChoiceDialogListener(AuthOrgOptionClickListener listener, String as[]) {
    	super();
        optionListener = listener;
        items = as;
    }

    @Override
	public void onClick(DialogInterface dialoginterface, int i) {
        // Non-negative values are list choices, -1 is the positive button
        if (i >= 0)
            optionListener.activity.schoolLevelIndex = i;
        else
        if (i == -1)
            optionListener.activity.schoolLevelPickerView.setText(items[optionListener.activity.schoolLevelIndex]);
    }
}
