/*
 * Receives the save outcome for the autocomplete screen. Unless the activity is finishing, it
 * posts the success or error runnable to the activity's handler, so the UI work runs on that
 * handler's thread.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;

class AutoCompleteCallback implements ResultListener {

	final ActivityInputAutoComplete activity;

	AutoCompleteCallback(ActivityInputAutoComplete activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object result) {
		if (!activity.isFinishing()) {
			activity.handler.post(new AutoCompleteSuccessRunnable(AutoCompleteCallback.this, result));
		}
	}

	@Override
	public void onFailure(Object error) {
		if (!activity.isFinishing()) {
			// The error object is cast to String, so failures must report a String message.
			String errorMsg = (String) error;
			activity.handler.post(new AutoCompleteErrorRunnable(AutoCompleteCallback.this, errorMsg));
		}
	}

}
