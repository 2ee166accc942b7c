/*
 * Opens a single-choice dialog of school levels on click, preselecting the activity's current
 * schoolLevelIndex and passing the choice to a SingleChoiceDialogListener built over the same
 * options.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.util.CommonUtils;

class AuthOrgOptionClickListener implements View.OnClickListener {
    final ActivityAuthOrg activity;
    private final String[] options;

    AuthOrgOptionClickListener(ActivityAuthOrg act, String[] opts) {
        activity = act;
        options = opts;
    }

    @Override
    public void onClick(View v) {
        // A finishing activity's window may be going away, so no dialog is shown then.
        if (!activity.isFinishing()) {
            CommonUtils.showSingleChoiceDialog(activity, false,
                    "",
                    activity.getString(R.string.select_school_level),
                    options,
                    activity.schoolLevelIndex,
                    new SingleChoiceDialogListener(this, options));
        }
    }
}
