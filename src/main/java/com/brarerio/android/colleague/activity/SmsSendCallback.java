package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.util.CommonUtils;

/**
 * Receives the reply to an SMS code submission from ActivitySMS. Success posts
 * SmsRegisterProgressRunnable. Failure hides loading and posts SmsCodeErrorToast, which re-enables
 * the submit button.
 */
class SmsSendCallback implements ResultListener {
	final ActivitySMS activity;
	SmsSendCallback(ActivitySMS activity) {this.activity = activity;}
	@Override
	public void onSuccess(Object t) {
		// The success payload is not used; this only shows the progress indicator.
		if(!activity.isFinishing())
			activity.handler.post(new SmsRegisterProgressRunnable(this));
	}
	@Override
	public void onFailure(Object msg) {
		if(!activity.isFinishing()) {
			// Hidden before posting, on the thread that delivers the reply.
			CommonUtils.dismissLoading();
			activity.handler.post(new SmsCodeErrorToast(this));
		}
	}

}
