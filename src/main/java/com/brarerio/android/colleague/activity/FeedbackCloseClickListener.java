/*
 * Closes the feedback screen on click; the isFinishing check makes a second click during closing
 * do nothing.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class FeedbackCloseClickListener implements View.OnClickListener {
	final ActivityFeedback activity;
	FeedbackCloseClickListener(ActivityFeedback activity) {
		this.activity = activity;
	}
	public void onClick(View view) {
		if (activity.isFinishing()) {
			return;
		}
		activity.finish();
	}
}
