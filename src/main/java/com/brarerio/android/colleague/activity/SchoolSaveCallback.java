/*
 * Passes a successful school save straight to the activity's onSaveSuccess on the calling thread,
 * while a failure moves to the UI thread as a SchoolErrorTask.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;

class SchoolSaveCallback implements ResultListener {
    final ActivityInfoSelectSchool activity;
    
    SchoolSaveCallback(ActivityInfoSelectSchool school) {
    	super();
        activity = school;
    }

    @Override
    public void onSuccess(Object object) {
        activity.onSaveSuccess();
    }

    @Override
    public void onFailure(Object message) {
        activity.runOnUiThread(new SchoolErrorTask(this, message));
    }
}
