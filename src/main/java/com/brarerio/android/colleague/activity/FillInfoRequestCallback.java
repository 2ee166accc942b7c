package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;

/**
 * Posts fill-info results to the activity's handler unless the activity is finishing. A failure
 * value must be a String.
 */
class FillInfoRequestCallback implements ResultListener {
	final ActivityFillInfo activity;
	FillInfoRequestCallback(ActivityFillInfo activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object t) {
		if (activity.isFinishing() == false) {
			activity.handler.post(new FillInfoSuccessTask(this));
		}
	}

	@Override
	public void onFailure(Object t) {
		if (activity.isFinishing() == false) {
			activity.handler.post(new FillInfoErrorTask(this, (String) t));
		}
	}
}
