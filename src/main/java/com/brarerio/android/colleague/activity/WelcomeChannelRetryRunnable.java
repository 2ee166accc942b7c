/*
 * Waits for AppConfig.clientId before executing ActivityWelcome.initTask, and reposts itself on
 * handler4 until then.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.AppConfig;

class WelcomeChannelRetryRunnable implements Runnable {
	final ActivityWelcome welcome;

	WelcomeChannelRetryRunnable(final ActivityWelcome activity) {
		welcome = activity;
	}

	// Retries every 100 ms; after 20 tries it resets AppConfig and runs the task anyway.
	@Override
	public void run() {
		// The count rises before the check, so runs 1 to 19 repost and run 20, about 1.9 s after
		// the first, gives up.
		++welcome.channelRetryCount;
		if (AppConfig.clientId != null && AppConfig.clientId.length() != 0) {
			welcome.initTask.execute(new Integer[0]);
		} else {
			if (welcome.channelRetryCount < 20) {
				welcome.handler4.postDelayed(this, 100L);
			} else {
				AppConfig.reset();
				welcome.initTask.execute(new Integer[0]);
			}

		}
	}
}
