/*
 * Posted by onCreate after DelayShowTime to run loadPreferences on handler4.
 */
package com.brarerio.android.colleague.activity;

class WelcomeLoadPrefsRunnable implements Runnable {
	final ActivityWelcome welcome;

	WelcomeLoadPrefsRunnable(final ActivityWelcome activity) {
		welcome = activity;
	}

	@Override
	public void run() {
		welcome.loadPreferences();
	}
}
