/*
 * Runs on the job space handler to close the loading dialog and toast a failure message from
 * UserInfoCallback.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.CommonUtils;

class ErrorToastTask implements Runnable {

	final UserInfoCallback owner;

	private final String message;

	ErrorToastTask(UserInfoCallback owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void run() {
		// Skipped while the activity is finishing, so no toast is shown against a closing screen.
		if (!this.owner.space.isFinishing()) {
			CommonUtils.dismissLoading();
			Toast.makeText(this.owner.space, this.message, Toast.LENGTH_SHORT).show();
		}
	}

}
