/*
 * Opens ActivityNoOpen from the settings screen on click, with no check of whether that activity
 * is finishing.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

class NoOpenSecondClickListener implements android.view.View.OnClickListener {
    final ActivitySetting activity;

    NoOpenSecondClickListener(ActivitySetting activitysetting) {
        activity = activitysetting;
    }

    public void onClick(View view)
    {
        Intent intent = new Intent(activity, ActivityNoOpen.class);
        activity.startActivity(intent);
    }
}
