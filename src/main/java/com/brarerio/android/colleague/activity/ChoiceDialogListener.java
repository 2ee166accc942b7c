/*
 * Handles a single-choice dialog for an AuthOrgClickListener's activity: taps record the index,
 * and the positive button copies that choice into the category picker.
 */
package com.brarerio.android.colleague.activity;

import android.content.DialogInterface;

class ChoiceDialogListener implements DialogInterface.OnClickListener {
    private final String[] choices;
    final AuthOrgClickListener item;

    ChoiceDialogListener(AuthOrgClickListener item, String[] choices) {
        this.item = item;
        this.choices = choices;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // List taps give which of 0 or more; -1 is the positive button; other buttons are ignored.
        if(which >= 0) {
            this.item.activity.categoryIndex = which;
        } else if(which == -1) {
            this.item.activity.categoryPickerView.setText(this.choices[this.item.activity.categoryIndex]);
        }

    }
}
