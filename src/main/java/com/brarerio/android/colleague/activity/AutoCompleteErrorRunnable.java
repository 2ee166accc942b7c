/*
 * Runs on the activity's handler after a failed save: it hides the loading indicator and shows the
 * error text as a short toast.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.CommonUtils;

class AutoCompleteErrorRunnable implements Runnable {
		final AutoCompleteCallback callback;
		private final String errorMsg;

		AutoCompleteErrorRunnable(AutoCompleteCallback callback, String errorMsg) {
			this.callback = callback;
			this.errorMsg = errorMsg;
		}

		@Override
		public void run() {
			// Checked again because the activity may start finishing between posting and running.
			if (!callback.activity.isFinishing()) {
				CommonUtils.dismissLoading();
				Toast.makeText(callback.activity, errorMsg, Toast.LENGTH_SHORT).show();
			}
		}
	}
