/*
 * Fetches the push client id when none was saved. A found id is stored in MyApplication.extraInfo,
 * saved through AppConfig and sent to UserManager.updateDeviceTokens; an empty answer reposts this
 * runnable after 200 ms.
 */
package com.brarerio.android.colleague.activity;

import com.igexin.sdk.PushManager;
import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.data.UserManager;

class WelcomePushRetryRunnable implements Runnable {
	ActivityWelcome welcome;
	WelcomePushRetryRunnable(final ActivityWelcome activity) {
		welcome = activity;
	}

	// Asks the push SDK for its client id, at most 10 times.
	@Override
	public void run() {
		if (welcome.pushRetryCount < 10) {
			// If extraInfo is already filled, the run only advances the count.
			if (MyApplication.getInstance().extraInfo == null || MyApplication.getInstance().extraInfo.length() == 0) {
				MyApplication.getInstance().extraInfo = PushManager.getInstance()
						.getClientid(welcome.getApplicationContext());
				if (MyApplication.getInstance().extraInfo != null && MyApplication.getInstance().extraInfo.length() != 0) {

					AppConfig.saveClientId(welcome, MyApplication.getInstance().extraInfo);
					UserManager.getInstance().updateDeviceTokens(MyApplication.getInstance().extraInfo, null);
				} else {
					welcome.handler4.postDelayed(welcome.pushRetryRunnable, 200L);
				}
			}
			// Counting every run means that from the tenth run on, any later post returns at once.
			++welcome.pushRetryCount;
		}
	}
}
