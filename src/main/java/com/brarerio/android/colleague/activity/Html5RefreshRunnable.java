/*
 * Runnable that syncs the comment badge view with the activity's commentCount.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Shows commentCount on the comment badge; the badge is hidden for zero or less.
 */
class Html5RefreshRunnable implements Runnable {

	final ActivityColleagueHtml5 htmlActivity;

	Html5RefreshRunnable(ActivityColleagueHtml5 activity) {
		htmlActivity = activity;
	}

	@Override
	public void run() {
		// Skipped while finishing, so a late post changes no views.
		if (htmlActivity.isFinishing()) {
			return;
		}
		// For example, 3 shows "3" and makes the badge visible; 0 or a negative count hides it
		// instead of showing "0".
		if (htmlActivity.commentCount > 0) {
			htmlActivity.commentCountView.setText(String.valueOf(htmlActivity.commentCount));
			htmlActivity.commentCountView.setVisibility(View.VISIBLE);
		} else {
			htmlActivity.commentCountView.setVisibility(View.GONE);
		}
	}

}
