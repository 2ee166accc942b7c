package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;

/**
 * Save-result listener for the input activity. It hands both outcomes to the activity's handler as
 * runnables, which do the UI work.
 */
class SaveCallback implements ResultListener {

	final ActivityInputWithSel owner;
	
	SaveCallback(ActivityInputWithSel activityInputWithSel) {
		owner = activityInputWithSel;
	}

	@Override
	public void onSuccess(Object result) {
		// Results for an activity that is already finishing are dropped and nothing is posted.
		if(!owner.isFinishing()){
			owner.handler.post(new SaveSuccessRunnable2(this));
		}
	}

	@Override
	public void onFailure(Object result) {
		if(!owner.isFinishing()){
		// The failure object must be a String or null, or this cast throws.
		String errorMsg = (String) result;
			owner.handler.post(new SaveFailureRunnable(this, errorMsg));
		}
	}
}
