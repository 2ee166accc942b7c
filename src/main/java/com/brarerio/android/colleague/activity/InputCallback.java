/*
 * Receives the result of a single-field save from ActivityInput. Unless the activity is finishing,
 * it posts SaveSuccessRunnable or SaveErrorRunnable to the activity's handler.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;

class InputCallback implements ResultListener {

	final ActivityInput activity;

	InputCallback(ActivityInput mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public void onSuccess(Object result) {
		if (!activity.isFinishing()) {
			activity.handler.post(new SaveSuccessRunnable(InputCallback.this));
		}
	}

	@Override
	public void onFailure(Object error) {
		if (!activity.isFinishing()) {
			// The error is cast to String to serve as the toast text.
			String errorMsg = (String) error;
			activity.handler.post(new SaveErrorRunnable(InputCallback.this, errorMsg));
		}
	}

}
