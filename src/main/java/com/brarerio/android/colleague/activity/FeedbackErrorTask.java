/*
 * Posted through the feedback screen's handler when a suggestion fails to send: it dismisses the
 * shared loading dialog and toasts the error text, unless the screen is already finishing.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.CommonUtils;

class FeedbackErrorTask implements Runnable {
	final FeedbackRequestCallback callback;
	private final String errorMessage;
	FeedbackErrorTask(FeedbackRequestCallback callback, String errorMessage) {
		this.callback = callback;
		this.errorMessage = errorMessage;
	}

	public void run() {
		if (callback.activity.isFinishing()) {
			return;
		}
		CommonUtils.dismissLoading();
		Toast.makeText(callback.activity, this.errorMessage, Toast.LENGTH_SHORT).show();
	}
}
