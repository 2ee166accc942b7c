package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Closes ActivityRegNew on click, skipping finish() when the activity is already finishing.
 */
class FinishOnClickListener implements View.OnClickListener {
	final ActivityRegNew activity;

	FinishOnClickListener(ActivityRegNew activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.isFinishing())
			activity.finish();
	}
}
