/*
 * Cancel button listener of ActivitySetTips that finishes the activity without setting a result,
 * unless it is already finishing.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class SetTipsCancelClickListener implements android.view.View.OnClickListener {
    final ActivitySetTips activity;

    SetTipsCancelClickListener(ActivitySetTips activitysettips) {
        activity = activitysettips;
    }

    public void onClick(View view)
    {
        if(!activity.isFinishing())
            activity.finish();
    }
}
