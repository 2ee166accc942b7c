/*
 * Handles the reply to an activation request from ActivityRegNew, and does nothing once that
 * activity is finishing. The exact string "succeed" closes the screen without storing anything.
 * Any other success string, and every failure message, is posted to the activity's handler as
 * ActivateSuccessTask or ActivateFailToast.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;

class ActivateCallback implements ResultListener {
	final ActivityRegNew activity;

	ActivateCallback(ActivityRegNew activity) {		
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object t) {
		if (!activity.isFinishing()) {
			// t must be a non-null String, or the cast or the equals call throws.
			String message = (String) t;
			if (message.equals("succeed")) {
				activity.finish();
			} else {
				activity.handler.post(new ActivateSuccessTask(this, message));
			}
		}

	}

	@Override
	public void onFailure(Object msg) {
		if (!activity.isFinishing()) {
			String message = (String) msg;
			activity.handler.post(new ActivateFailToast(this, message));
		}
	}
}
