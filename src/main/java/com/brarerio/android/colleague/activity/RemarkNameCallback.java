package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;

/**
 * Reports the remark-name request result on ActivityRemarkName's UI thread through runOnUiThread.
 * Success runs RemarkNameSuccessToast and failure runs RemarkNameFailToast; neither payload is
 * passed on.
 */
class RemarkNameCallback implements ResultListener {
	final ActivityRemarkName activity;

	RemarkNameCallback(ActivityRemarkName activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object t) {
		// No finishing check is made here, unlike the handler-based callbacks.
		activity.runOnUiThread(new RemarkNameSuccessToast(this));

	}

	@Override
	public void onFailure(Object msg) {

		activity.runOnUiThread(new RemarkNameFailToast(this));

	}

}
