/*
 * Routes the outcome of a request made from ActivityAuthOrg. Success posts ApplySuccessRunnable
 * and failure posts AuthOrgFailRunnable with the message, both to the activity's handler and only
 * while it is not finishing.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;

class AuthOrgCallback4 implements ResultListener {
	final ActivityAuthOrg activity;

	AuthOrgCallback4(ActivityAuthOrg activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object t) {
		// The success payload t is ignored.
		if (!activity.isFinishing())
			activity.handler.post(new ApplySuccessRunnable(this));
	}

	@Override
	public void onFailure(Object msg) {
		if (!activity.isFinishing()) {
			String message = (String) msg;
			activity.handler.post(new AuthOrgFailRunnable(this, message));
		}
	}

}
