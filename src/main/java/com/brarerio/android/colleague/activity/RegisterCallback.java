/*
 * Receives the reply to a register request from ActivityRegNew. Unless the activity is finishing,
 * a success string goes to RegisterSuccessTask and a failure string to RegisterFailToast, both
 * posted to the handler.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;

class RegisterCallback implements ResultListener {
	final ActivityRegNew activity;
	RegisterCallback(ActivityRegNew activity) {this.activity = activity;}
	@Override
	public void onSuccess(Object t) {
		if (!activity.isFinishing()) {
			// Unlike activation, no reply string is special here; every success string is treated
			// as user info.
			String message = (String) t;			
			activity.handler.post(new RegisterSuccessTask(this, message));
		}
	}
	@Override
	public void onFailure(Object msg) {
		if(!activity.isFinishing()) {
			String message = (String) msg;
			activity.handler.post(new RegisterFailToast(this, message));
		}
	}

}
