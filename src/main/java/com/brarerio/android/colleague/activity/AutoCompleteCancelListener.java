/*
 * Closes the autocomplete activity when cancel is clicked, skipping the call if it is already
 * finishing.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class AutoCompleteCancelListener implements View.OnClickListener {
	final ActivityInputAutoComplete activity;

	AutoCompleteCancelListener(ActivityInputAutoComplete autoCompleteActivity) {
		this.activity = autoCompleteActivity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.isFinishing()) {
			activity.finish();
		}
	}
}
