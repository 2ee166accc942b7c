/*
 * Tracks the size picked in the dialog but shows its label only when the positive button is
 * pressed. Tapping rows alone changes scaleIndex, not the displayed text.
 */
package com.brarerio.android.colleague.activity;

import android.content.DialogInterface;

class OrgSelectListener implements DialogInterface.OnClickListener{

    final OrgOptionsClickListener optionsListener;
    private final String[] items;

    OrgSelectListener(OrgOptionsClickListener optionsListener, String[] items) {
        this.optionsListener = optionsListener;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(which >= 0){
            optionsListener.activity.scaleIndex = which;
        }else if(which == DialogInterface.BUTTON_POSITIVE){
            optionsListener.activity.scalePickerView.setText(items[optionsListener.activity.scaleIndex]);
        }
    }
}
