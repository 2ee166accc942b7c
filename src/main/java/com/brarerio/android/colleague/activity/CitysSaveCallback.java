/*
 * Receives the save result from UserManager and moves the follow-up onto the activity's handler as
 * a success or error task. Results that arrive while the activity is finishing are dropped.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;

class CitysSaveCallback implements ResultListener {
    final ActivityInfoSelectCitys activity;
    
    CitysSaveCallback(ActivityInfoSelectCitys citys) {
    	super();
        activity = citys;
    }


    @Override
    public void onSuccess(Object object) {
        if (!activity.isFinishing())
            activity.handler.post(new CitysSaveSuccessTask(this));
    }

    @Override
    public void onFailure(Object object) {
        if (!activity.isFinishing()) {
            // The failure payload must be a String; any other type throws ClassCastException at
            // this cast.
            final String message = (String)object;
            activity.handler.post(new CitysErrorTask(this, message));
        }
    }
}
