/*
 * Login button handler: sets clicked and cancels the automatic navigation, then runs
 * checkProfileComplete at once if ready. Otherwise it starts a single 100 ms poll, and later
 * clicks add no second poll.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class WelcomeLoginClickListener implements View.OnClickListener {
	final ActivityWelcome welcome;

	WelcomeLoginClickListener(final ActivityWelcome activity) {
		welcome = activity;
	}

	@Override
	public void onClick(View v) {

		ActivityWelcome lock = welcome;
		synchronized (lock) {
			if (!welcome.isFinishing()) {
				synchronized (welcome) {
					welcome.clicked = true;
					if (welcome.navigateRunnable != null) {
						welcome.handler4.removeCallbacks(welcome.navigateRunnable);
					}
				}

				if (welcome.ready) {
					welcome.checkProfileComplete();
				} else if (welcome.navigatePollRunnable == null) {
					welcome.navigatePollRunnable = new WelcomeNavigatePollRunnable(welcome);
					welcome.handler4.postDelayed(welcome.navigatePollRunnable, 100L);
				}
			}
		}
	}
}
