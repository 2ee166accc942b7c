/*
 * Finishes the job selection activity when cancel is clicked, unless it is already finishing.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class JobCancelListener implements View.OnClickListener {
	final ActivityInputSelJob activity;

	JobCancelListener(ActivityInputSelJob activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.isFinishing()) {
			activity.finish();
		}
	}
}
