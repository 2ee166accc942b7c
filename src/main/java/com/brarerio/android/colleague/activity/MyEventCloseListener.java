/*
 * Closes ActivityMyEvent on click, skipping finish when the activity is already finishing so a
 * repeated tap does nothing.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class MyEventCloseListener implements View.OnClickListener {
	final ActivityMyEvent activity;

	MyEventCloseListener(ActivityMyEvent activityMyEvent) {
		activity = activityMyEvent;
	}

	@Override
	public void onClick(View v) {
		if (!activity.isFinishing())
			activity.finish();
	}
}
