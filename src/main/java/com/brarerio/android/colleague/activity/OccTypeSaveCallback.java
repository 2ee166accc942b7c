/*
 * Result listener for the update started by OccTypeSaveListener. It posts OccTypeSaveSuccessTask
 * or OccTypeErrorTask to the activity's handler and drops results that arrive while the activity
 * is finishing.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;

class OccTypeSaveCallback implements ResultListener {
    final ActivityInfoSelectOcctype activity;
    
    OccTypeSaveCallback(ActivityInfoSelectOcctype occtype) {
    	super();
        activity = occtype;
    }

    @Override
	public void onSuccess(Object object) {
        if (!activity.isFinishing())
            activity.handler.post(new OccTypeSaveSuccessTask(this));
    }

    @Override
	public void onFailure(Object object) {
        if (!activity.isFinishing()) {
            final String message = (String)object;
            activity.handler.post(new OccTypeErrorTask(this, message));
        }
    }
}
