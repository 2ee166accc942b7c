/*
 * Click listener on the settings screen that opens ActivityAbout. Unlike the back and logout
 * listeners, it does not check whether the activity is finishing.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

class OpenAboutClickListener implements android.view.View.OnClickListener {
    final ActivitySetting activity;

    OpenAboutClickListener(ActivitySetting activitysetting) {
        activity = activitysetting;
    }

    public void onClick(View view)
    {
        Intent intent = new Intent(activity, ActivityAbout.class);
        activity.startActivity(intent);
    }
}
