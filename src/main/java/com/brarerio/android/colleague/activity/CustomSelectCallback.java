/*
 * Receives the save outcome for the select-with-custom screen. Unless the activity is finishing,
 * it posts a success runnable, or a ToastRunnable carrying the error, to the activity's handler.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;

class CustomSelectCallback implements ResultListener {
	final ActivityInputSelWithCustom activity;

	CustomSelectCallback(ActivityInputSelWithCustom activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object result) {
		if (!activity.isFinishing()) {
			activity.handler.post(new CustomSelectSuccessRunnable(CustomSelectCallback.this));
		}
	}

	@Override
	public void onFailure(Object error) {
		if (!activity.isFinishing()) {
			// The error is cast to String, so failures must carry a String message.
			String errorMsg = (String) error;
			activity.handler.post(new ToastRunnable(CustomSelectCallback.this, errorMsg));
		}
	}
}
