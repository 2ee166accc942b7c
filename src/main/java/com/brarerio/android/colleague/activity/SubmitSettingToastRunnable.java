/*
 * Shows the failure text from SubmitSettingCallback as a short toast on ActivitySubmitSetting,
 * unless that screen is already finishing.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

class SubmitSettingToastRunnable implements Runnable {
	final SubmitSettingCallback callback;
	private final String message;

	SubmitSettingToastRunnable(final SubmitSettingCallback callback, final String message) {
		this.callback = callback;
		this.message = message;
	}

	@Override
	public void run() {

		if (!callback.settingActivity.isFinishing()) {
			Toast.makeText(callback.settingActivity, message, Toast.LENGTH_SHORT).show();
		}
	}
}
