/*
 * Back button listener of ActivitySetting that finishes the screen unless it is already finishing.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class SettingBackClickListener implements android.view.View.OnClickListener {
    final ActivitySetting activity;

    SettingBackClickListener(ActivitySetting activitysetting) {
        activity = activitysetting;
    }

    public void onClick(View view)
    {
        if(!activity.isFinishing())
            activity.finish();
    }
}
