/*
 * Opens a single-choice dialog of organisation sizes, preselecting the activity's current
 * scaleIndex.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.util.CommonUtils;

class OrgOptionsClickListener implements View.OnClickListener{

    private final String[] items;
    final ActivityAuthOrg activity;

    OrgOptionsClickListener(ActivityAuthOrg activity,String[] items) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.isFinishing()) {

            // The same items array goes to both the dialog and OrgSelectListener, so the label
            // lookup there matches the dialog's row indexes.
            CommonUtils.showSingleChoiceDialog(activity, false, "", activity.getString(R.string.select_org_size),
                    items, activity.scaleIndex, new OrgSelectListener(this,items));
        }
    }
}
