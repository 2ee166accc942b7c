/*
 * Click listener that closes ActivitySetSchool by finishing it, without first checking whether the
 * activity is already finishing.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class CloseSchoolClickListener implements android.view.View.OnClickListener {
    final ActivitySetSchool activity;

    CloseSchoolClickListener(ActivitySetSchool activitysetschool) {
        activity = activitysetschool;
    }

    public void onClick(View view)
    {
        activity.finish();
    }
}
