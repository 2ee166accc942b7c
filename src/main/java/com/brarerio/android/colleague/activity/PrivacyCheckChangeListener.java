/*
 * Stores a checkbox's state in slot 0 of switchStates, which PrivacySaveClickListener reads as the
 * university flag.
 */
package com.brarerio.android.colleague.activity;

import android.widget.CheckBox;
import android.widget.CompoundButton;

class PrivacyCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final CheckBox checkBox;
    final ActivityPrivace activity;

    PrivacyCheckChangeListener(ActivityPrivace activityPrivace,
                        CheckBox checkbox) {
        activity = activityPrivace;
        checkBox = checkbox;
    }

    @Override
    public void onCheckedChanged(CompoundButton v, boolean isChecked) {
        if (!activity.isFinishing()) {
            // The value comes from the checkbox given to the constructor, not from the callback
            // arguments; nothing is written while the activity is finishing.
            activity.switchStates.set(0, new Boolean(
                    checkBox.isChecked()));
        }
    }
}
