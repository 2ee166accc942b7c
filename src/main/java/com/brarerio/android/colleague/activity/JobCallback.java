/*
 * Receives the save outcome for the job selection screen. Unless the activity is finishing, it
 * posts JobSaveSuccessRunnable or JobSaveErrorRunnable to the activity's handler.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;

class JobCallback implements ResultListener {
	final ActivityInputSelJob activity;

	JobCallback(ActivityInputSelJob activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object result) {
		if (!activity.isFinishing()) {
			activity.handler.post(new JobSaveSuccessRunnable(JobCallback.this));
		}
	}

	@Override
	public void onFailure(Object error) {
		if (!activity.isFinishing()) {
			// The error is cast to String for the toast text.
			String errorMsg = (String) error;
			activity.handler.post(new JobSaveErrorRunnable(JobCallback.this, errorMsg));
		}
	}
}
