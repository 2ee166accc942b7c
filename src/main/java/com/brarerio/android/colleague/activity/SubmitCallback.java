/*
 * Handles the result of a request made from ActivitySubmit. Success posts a fixed toast; failure
 * posts res, which must be a String, as the toast text. Both dismiss loading first and do nothing
 * once the screen is finishing.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.util.CommonUtils;

class SubmitCallback implements ResultListener {
	final ActivitySubmit submitActivity;

	SubmitCallback(final ActivitySubmit activity) {
		submitActivity = activity;
	}

	@Override
	public void onSuccess(Object res) {
		if (!submitActivity.isFinishing()) {
			CommonUtils.dismissLoading();
			submitActivity.handler.post(new SubmitSmsSentRunnable(this));
		}
	}

	@Override
	public void onFailure(Object res) {
		if (!submitActivity.isFinishing()) {
			CommonUtils.dismissLoading();
			String message = (String) res;
			submitActivity.handler.post(new SubmitToastRunnable(this, message));
		}
	}
}
