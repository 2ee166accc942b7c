/*
 * Back button handler that closes ActivityInfoSelectSchool without submitting, unless it is
 * already finishing.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class SchoolBackListener implements View.OnClickListener {
    final ActivityInfoSelectSchool activity;
    
    SchoolBackListener(ActivityInfoSelectSchool school) {
    	super();
        activity = school;
    }

    @Override
    public void onClick(View v) {
        if (!activity.isFinishing())
            activity.finish();
    }
}
