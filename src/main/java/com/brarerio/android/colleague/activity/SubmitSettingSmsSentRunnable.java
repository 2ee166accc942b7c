/*
 * Shows a fixed short toast on ActivitySubmitSetting after a successful request. It is posted by
 * SubmitSettingCallback and skipped while finishing.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

class SubmitSettingSmsSentRunnable implements Runnable {
	final SubmitSettingCallback callback;

	SubmitSettingSmsSentRunnable(final SubmitSettingCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		if (!callback.settingActivity.isFinishing()) {
			Toast.makeText(callback.settingActivity, "验证码已经发送到您刚刚输入的手机号码，请注意查收！", Toast.LENGTH_SHORT).show();
		}
	}
}
