/*
 * Posted 800 ms after onCreate to call markReady, which releases every waiting poll.
 */
package com.brarerio.android.colleague.activity;

class WelcomeMarkReadyRunnable implements Runnable {
	final ActivityWelcome welcome;

	WelcomeMarkReadyRunnable(final ActivityWelcome activity) {
		welcome = activity;
	}

	@Override
	public void run() {
		welcome.markReady();
	}
}
