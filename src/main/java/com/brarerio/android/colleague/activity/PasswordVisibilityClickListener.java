package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * Each click flips ActivityRegNew's passwordVisible flag. The new value goes with the password
 * field and toggle view to ActivityRegNew.applyPasswordVisibility.
 */
class PasswordVisibilityClickListener implements View.OnClickListener {
	final ActivityRegNew activity;
	PasswordVisibilityClickListener(ActivityRegNew activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View arg0) {
		if(!activity.isFinishing()) {
			// Flipped before the call, so the call receives the new state.
			activity.passwordVisible = !activity.passwordVisible;
			ActivityRegNew.applyPasswordVisibility(activity.passwordEdit, activity.passwordToggle, activity.passwordVisible);
		}
	}

}
