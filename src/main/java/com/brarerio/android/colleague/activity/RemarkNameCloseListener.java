package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Closes ActivityRemarkName on click, skipping finish() if the activity is already finishing.
 */
class RemarkNameCloseListener implements View.OnClickListener{
	final ActivityRemarkName activity;
	RemarkNameCloseListener(ActivityRemarkName activity) {this.activity = activity;}
	@Override
	public void onClick(View arg0) {
		if (!activity.isFinishing()) {
			activity.finish();
		}
	}
}
