/*
 * Runnable that replaces ActivityOpen with ActivityColleagueSpace. It does nothing if the activity
 * is null or finishing, so a late run opens no screen.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;

class OpenToColleagueSpaceTask implements  Runnable {
	final ActivityOpen activity;

	OpenToColleagueSpaceTask(ActivityOpen activityOpen) {
		activity = activityOpen;
	}
	@Override
	public void run() {
		if (activity!=null&&!activity.isFinishing()) {
			activity.startActivity(new Intent(activity, ActivityColleagueSpace.class));
			activity.finish();
		}
	}

}
