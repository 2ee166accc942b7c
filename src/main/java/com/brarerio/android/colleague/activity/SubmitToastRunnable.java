/*
 * Shows the failure text passed in by SubmitCallback as a short toast on ActivitySubmit, unless it
 * is finishing.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

class SubmitToastRunnable implements Runnable {
	final SubmitCallback callback;
	private final String message;

	SubmitToastRunnable(final SubmitCallback callback, final String message) {
		this.callback = callback;
		this.message = message;
	}

	@Override
	public void run() {

		if (!callback.submitActivity.isFinishing()) {
			Toast.makeText(callback.submitActivity, message, Toast.LENGTH_SHORT).show();
		}
	}
}
