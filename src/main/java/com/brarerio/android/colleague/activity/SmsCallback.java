package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.util.CommonUtils;

/**
 * Receives the reply to an SMS check from ActivitySMS. Success leads to the activity's
 * onVerifySuccess via SmsNextStepRunnable. Failure leads to a return-confirm dialog via
 * SmsRetryDialogRunnable.
 */
class SmsCallback implements ResultListener{
	final ActivitySMS activity;
	SmsCallback(ActivitySMS activity) {this.activity = activity;}
	@Override
	public void onSuccess(Object t) {
		if(!activity.isFinishing()) {
			// The loading indicator is hidden here, on whichever thread delivers the reply, before
			// anything is posted to the handler.
			CommonUtils.dismissLoading();

			activity.handler.post(new SmsNextStepRunnable(this));
		}
	}
	@Override
	public void onFailure(Object msg) {
		if(!activity.isFinishing()) {
			CommonUtils.dismissLoading();
			activity.handler.post(new SmsRetryDialogRunnable(this));
		}
	}

}
