/*
 * Finishes ActivitySubmit on click unless it is already finishing.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class SubmitBackListener implements View.OnClickListener {
	final ActivitySubmit submitActivity;

	SubmitBackListener(final ActivitySubmit activity) {
		submitActivity = activity;
	}

	@Override
	public void onClick(View v) {

		if (!submitActivity.isFinishing()) {
			submitActivity.finish();
		}
	}
}
