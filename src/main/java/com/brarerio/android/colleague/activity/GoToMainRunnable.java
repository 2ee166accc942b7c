/*
 * Starts ActivityMain from ActivityColleagueSpace and then finishes the space activity, so Back
 * does not return to it.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;

class GoToMainRunnable implements Runnable {

	final ActivityColleagueSpace spaceActivity;

	GoToMainRunnable(ActivityColleagueSpace activity) {
		spaceActivity = activity;
	}

	@Override
	public void run() {
		Intent intent = new Intent(spaceActivity, ActivityMain.class);
		spaceActivity.startActivity(intent);
		spaceActivity.finish();
	}

}
