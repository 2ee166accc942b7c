/*
 * Closes the loading dialog and toasts the failure text posted by JobSpaceCallback2.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.CommonUtils;

class JobSpaceMessageTask implements Runnable {

	final JobSpaceCallback2 callback;

	JobSpaceMessageTask(JobSpaceCallback2 jobSpaceCallback2, String message) {
		callback = jobSpaceCallback2;
		this.message = message;
	}

	private final String message;

	@Override
	public void run() {
		if (!this.callback.space.isFinishing()) {
			CommonUtils.dismissLoading();
			Toast.makeText(this.callback.space, message, Toast.LENGTH_SHORT).show();
			// Clearing loading lets RefreshClickListener2 start another reload.
			this.callback.space.loading = false;
		}
	}

}
