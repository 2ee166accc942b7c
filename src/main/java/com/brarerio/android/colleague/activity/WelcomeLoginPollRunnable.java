/*
 * Reposts itself every 100 ms through loginPollRunnable until ready is set, then runs autoLogin
 * once.
 */
package com.brarerio.android.colleague.activity;

class WelcomeLoginPollRunnable implements Runnable {
	final ActivityWelcome welcome;

	WelcomeLoginPollRunnable(final ActivityWelcome activity) {
		welcome = activity;
	}

	@Override
	public void run() {
		if (welcome.ready) {
			welcome.autoLogin();
		} else {
			welcome.handler4.postDelayed(welcome.loginPollRunnable, 100L);
		}
	}
}
