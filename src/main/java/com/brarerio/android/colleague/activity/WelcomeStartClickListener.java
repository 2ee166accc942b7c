/*
 * Shared by the register image and the login layout: sets clicked and cancels the automatic
 * navigation, then runs autoLogin at once if ready. Otherwise it starts one 100 ms poll, and
 * repeat clicks before ready add none.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class WelcomeStartClickListener implements View.OnClickListener {
	final ActivityWelcome welcome;

	WelcomeStartClickListener(final ActivityWelcome activity) {
		welcome = activity;
	}

	@Override
	public void onClick(View v) {

		ActivityWelcome lock = welcome;
		synchronized (lock) {
			if (!welcome.isFinishing()) {
				synchronized (welcome) {
					synchronized (welcome) {
						welcome.clicked = true;
						if (welcome.navigateRunnable != null) {
							welcome.handler4.removeCallbacks(welcome.navigateRunnable);
						}
					}

					if (welcome.ready) {
						welcome.autoLogin();
					} else if (welcome.loginPollRunnable == null) {
						welcome.loginPollRunnable = new WelcomeLoginPollRunnable(welcome);
						welcome.handler4.postDelayed(welcome.loginPollRunnable, 100L);
					}
				}
			}
		}
	}
}
