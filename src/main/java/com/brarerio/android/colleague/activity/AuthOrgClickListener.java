/*
 * Click handler that, unless the activity is finishing, opens a single-choice dialog titled with
 * the please_select string over the given options, preselecting the activity's categoryIndex; a
 * ChoiceDialogListener handles the pick.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.util.CommonUtils;

class AuthOrgClickListener implements View.OnClickListener{
    private final String[] options;
    final ActivityAuthOrg activity;

    AuthOrgClickListener(ActivityAuthOrg activity, String[] options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onClick(View view) {
        if(activity.isFinishing()) return;
        CommonUtils.showSingleChoiceDialog(activity, false, "", activity.getString(R.string.please_select), options,
                activity.categoryIndex, new ChoiceDialogListener(this, options));

    }
}
