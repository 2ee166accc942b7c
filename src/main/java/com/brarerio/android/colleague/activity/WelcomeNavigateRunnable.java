/*
 * Automatic route posted by initTask: waits in 100 ms steps for ready, runs checkProfileComplete
 * if toSchool is set or autoLogin otherwise, then finishes the welcome screen.
 */
package com.brarerio.android.colleague.activity;

class WelcomeNavigateRunnable implements Runnable {
	ActivityWelcome welcome;
	WelcomeNavigateRunnable(final ActivityWelcome activity) {
		welcome = activity;
	}

	@Override
	public void run() {
		if (!welcome.isFinishing()) {
			if (welcome.ready) {
				if (welcome.toSchool) {
					welcome.checkProfileComplete();
				} else {
					welcome.autoLogin();
				}
				welcome.finish();
			} else {
				welcome.handler4.postDelayed(this, 100L);
			}
		}
	}
}
