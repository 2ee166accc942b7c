/*
 * Finishes ActivitySubmit on click, skipping the call while it is already finishing.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class SubmitCloseListener implements View.OnClickListener {
	final ActivitySubmit submitActivity;

	SubmitCloseListener(final ActivitySubmit activity) {
		submitActivity = activity;
	}

	@Override
	public void onClick(View v) {

		if (!submitActivity.isFinishing()) {
			submitActivity.finish();
		}
	}
}
