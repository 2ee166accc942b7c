package com.brarerio.android.colleague.activity;

/**
 * Calls ActivitySMS's onVerifySuccess on the handler's thread when run, unless the activity is
 * finishing.
 */
class SmsNextStepRunnable implements Runnable {
	final SmsCallback parent;
	SmsNextStepRunnable(SmsCallback parent) {this.parent = parent;}
	@Override
	public void run() {
		if(!parent.activity.isFinishing()) {
			parent.activity.onVerifySuccess();
		}
	}
}
