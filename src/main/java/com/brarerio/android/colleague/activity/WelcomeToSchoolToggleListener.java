/*
 * Flips toSchool, updates the icon and commits the value under is_to_school, which onCreate
 * restores on the next launch. The flag also picks WelcomeNavigateRunnable's route:
 * checkProfileComplete when true, autoLogin when false.
 */
package com.brarerio.android.colleague.activity;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

class WelcomeToSchoolToggleListener implements View.OnClickListener {
	final ActivityWelcome welcome;

	WelcomeToSchoolToggleListener(final ActivityWelcome activity) {
		welcome = activity;
	}

	@Override
	public void onClick(View v) {

		synchronized (welcome) {
			if (!welcome.isFinishing()) {
				welcome.toSchool = !welcome.toSchool;
				welcome.updateToSchoolIcon(welcome.toSchool);
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(welcome);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("is_to_school", welcome.toSchool);
				editor.commit();
			}

		}
	}
}
