/*
 * Closes the loading dialog, shows a success toast and clears the loading flag after a
 * JobSpaceCallback2 success.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.CommonUtils;

class JobSpaceSuccessTask implements Runnable {

	final JobSpaceCallback2 callback;

	JobSpaceSuccessTask(JobSpaceCallback2 jobSpaceCallback2) {
		callback = jobSpaceCallback2;
	}

	@Override
	public void run() {
		if (!this.callback.space.isFinishing()) {
			CommonUtils.dismissLoading();
			Toast.makeText(this.callback.space, "操作成功！", Toast.LENGTH_SHORT).show();
			// Resetting the flag lets the next refresh click run reloadData again.
			this.callback.space.loading = false;
		}
	}

}
