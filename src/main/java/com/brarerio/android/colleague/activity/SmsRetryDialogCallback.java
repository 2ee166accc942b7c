package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.DataCallback;

/**
 * Confirm action of the SMS retry dialog. It ignores resObj and starts ActivityRegNew with the
 * phone number held by the ActivitySMS that received the failure.
 */
class SmsRetryDialogCallback implements DataCallback {
	final SmsRetryDialogRunnable parent;
	SmsRetryDialogCallback(SmsRetryDialogRunnable parent) {this.parent = parent;}
	@Override
	public void onResult(Object resObj) {
		// The context is the static ActivitySMS.instance, reached through the chain from dialog
		// runnable to callback to activity.
		ActivityRegNew.start(ActivitySMS.instance, parent.parent.activity.phone);
	}

}
