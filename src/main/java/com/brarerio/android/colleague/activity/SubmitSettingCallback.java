/*
 * Handles the result of a request made from ActivitySubmitSetting. Success posts a fixed toast;
 * failure posts res, which must be a String, as the toast text. Both dismiss loading first and
 * skip everything once the screen is finishing.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.util.CommonUtils;

class SubmitSettingCallback implements ResultListener {
	final ActivitySubmitSetting settingActivity;

	SubmitSettingCallback(final ActivitySubmitSetting activity) {
		settingActivity = activity;
	}

	@Override
	public void onSuccess(Object res) {
		if (!settingActivity.isFinishing()) {
			CommonUtils.dismissLoading();
			settingActivity.handler.post(new SubmitSettingSmsSentRunnable(this));
		}
	}

	@Override
	public void onFailure(Object res) {
		if (!settingActivity.isFinishing()) {
			CommonUtils.dismissLoading();
			String message = (String) res;
			settingActivity.handler.post(new SubmitSettingToastRunnable(this, message));
		}
	}
}
