/*
 * Receives the reply to a send-code request from ActivityRegNew. Unless the activity is finishing,
 * it posts CodeSentToast on success or CodeSendFailToast carrying the failure string.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;

class CodeSendCallback implements ResultListener {
	final ActivityRegNew activity;
	CodeSendCallback(ActivityRegNew activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object t) {
		// The success payload is not read.
		if (!activity.isFinishing())
			activity.handler.post(new CodeSentToast(this));
	}

	@Override
	public void onFailure(Object msg) {
		if (!activity.isFinishing()) {
			String message = (String) msg;
			activity.handler.post(new CodeSendFailToast(this, message));
		}
	}
}
