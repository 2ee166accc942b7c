/*
 * Back button handler that delegates to the activity's back() unless the activity is already
 * finishing.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class CitysBackListener implements View.OnClickListener {
    final ActivityInfoSelectCitys activity;
    
    CitysBackListener(ActivityInfoSelectCitys citys) {
    	super();
        activity = citys;
    }

    @Override
    public void onClick(View v) {
        if (!activity.isFinishing())
            activity.back();
    }
}
