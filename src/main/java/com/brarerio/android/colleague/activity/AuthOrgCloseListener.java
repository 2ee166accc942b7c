/*
 * Closes ActivityAuthOrg when its view is clicked, and skips finish when the activity is already
 * finishing.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class AuthOrgCloseListener implements View.OnClickListener {
	final ActivityAuthOrg authOrgActivity;

	AuthOrgCloseListener(final ActivityAuthOrg activity) {
		authOrgActivity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!authOrgActivity.isFinishing()) {
			authOrgActivity.finish();
		}
	}
}
