/*
 * Started by the login button: reposts itself every 100 ms until ready, then runs
 * checkProfileComplete once.
 */
package com.brarerio.android.colleague.activity;

class WelcomeNavigatePollRunnable implements Runnable {
	final ActivityWelcome welcome;

	WelcomeNavigatePollRunnable(final ActivityWelcome activity) {
		welcome = activity;
	}

	@Override
	public void run() {
		if (welcome.ready) {
			welcome.checkProfileComplete();
		} else {
			welcome.handler4.postDelayed(welcome.navigatePollRunnable, 100L);
		}
	}
}
