/*
 * Posted 100 ms after WelcomeLoadPrefsRunnable, so initListeners finds the views loadPreferences
 * looked up.
 */
package com.brarerio.android.colleague.activity;

class WelcomeSetupRunnable implements Runnable {
	final ActivityWelcome welcome;

	WelcomeSetupRunnable(final ActivityWelcome activity) {
		welcome = activity;
	}

	@Override
	public void run() {
		welcome.initListeners();
	}
}
