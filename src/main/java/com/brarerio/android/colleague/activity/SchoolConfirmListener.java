/*
 * Confirm button handler that asks ActivityInfoSelectSchool to submit the chosen school, unless
 * the activity is already finishing.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class SchoolConfirmListener implements View.OnClickListener {
    final ActivityInfoSelectSchool activity;
    
    SchoolConfirmListener(ActivityInfoSelectSchool school) {
    	super();
        activity = school;
    }

    @Override
    public void onClick(View view) {
        if (!activity.isFinishing())
            activity.submitSchool();
    }
}
