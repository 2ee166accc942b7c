package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;

/**
 * The register reply: once registered, the phone logs in (ActivitySMS.completeRegister) and
 * RegisterCallback2 takes the login's reply; a refusal goes to RegisterCallback2 as it is.
 */
class SmsRegisteredCallback implements ResultListener {
	final ActivitySMS activity;
	SmsRegisteredCallback(ActivitySMS activity) {this.activity = activity;}
	@Override
	public void onSuccess(Object t) {
		if (!activity.isFinishing()) {
			activity.completeRegister();
		}
	}
	@Override
	public void onFailure(Object msg) {
		activity.registerCallback.onFailure(msg);
	}
}
