/*
 * Runs on the activity's handler after a failed job save; it hides the loading indicator and shows
 * the error message as a short toast.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.CommonUtils;

class JobSaveErrorRunnable implements Runnable {
		final JobCallback callback;
		private final String errorMsg;

		JobSaveErrorRunnable(JobCallback callback, String errorMsg) {
			this.callback = callback;
			this.errorMsg = errorMsg;
		}

		@Override
		public void run() {
			if (!callback.activity.isFinishing()) {
				CommonUtils.dismissLoading();
				Toast.makeText(callback.activity, errorMsg, Toast.LENGTH_SHORT).show();
			}
		}
	}
