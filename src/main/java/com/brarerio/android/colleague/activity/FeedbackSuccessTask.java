package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.CommonUtils;

class FeedbackSuccessTask implements Runnable {
	final FeedbackRequestCallback callback;
	FeedbackSuccessTask(FeedbackRequestCallback callback) {
		this.callback = callback;
	}

	/**
	 * Dismisses the loading indicator and thanks the user, then closes the feedback screen.
	 */
	public void run() {
		if (callback.activity.isFinishing()) {
			return;
		}
		CommonUtils.dismissLoading();
		Toast.makeText(callback.activity, "意见反馈我们已经收到，感谢您的参与！", Toast.LENGTH_SHORT).show();
		callback.activity.finish();
	}
}
