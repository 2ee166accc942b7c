/*
 * Finishes the plain input activity when cancel is clicked, unless it is already finishing.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final ActivityInput activity;

	CancelClickListener(ActivityInput mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.isFinishing()) {
			activity.finish();
		}
	}
}
