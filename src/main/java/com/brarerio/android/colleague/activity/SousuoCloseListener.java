/*
 * Finishes ActivitySousuo on click. The isFinishing check prevents a second finish call when taps
 * arrive while it is closing.
 */
package com.brarerio.android.colleague.activity;

import android.annotation.SuppressLint;
import android.view.View;

class SousuoCloseListener implements View.OnClickListener {
	final ActivitySousuo searchActivity;

	SousuoCloseListener(final ActivitySousuo activity) {
		searchActivity = activity;
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {

		if (!searchActivity.isFinishing()) {
			searchActivity.finish();
		}
	}
}
