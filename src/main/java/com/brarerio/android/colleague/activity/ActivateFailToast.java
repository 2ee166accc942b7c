/*
 * When run, hides the loading indicator and shows the failure text from ActivateCallback as a
 * short toast on ActivityRegNew.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.CommonUtils;

class ActivateFailToast implements Runnable {
	final ActivateCallback parent;
	private final String message;

	ActivateFailToast(ActivateCallback parent, String message) {
		this.parent = parent;
		this.message = message;
	}

	@Override
	public void run() {
		// Checked again because the activity can start finishing between the post and the run.
		if (!parent.activity.isFinishing()) {
			CommonUtils.dismissLoading();
			Toast.makeText(parent.activity, message, Toast.LENGTH_SHORT)
					.show();
		}
	}
}
