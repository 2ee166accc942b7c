/*
 * Shows a fixed short toast on ActivitySubmit after SubmitCallback reports success, unless the
 * screen is finishing.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

class SubmitSmsSentRunnable implements Runnable {
	final SubmitCallback callback;

	SubmitSmsSentRunnable(final SubmitCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		if (!callback.submitActivity.isFinishing()) {
			Toast.makeText(callback.submitActivity, "验证码已经发送到您刚刚输入的手机号码，请注意查收！", Toast.LENGTH_SHORT).show();
		}
	}
}
