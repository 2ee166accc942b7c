/*
 * Result listener for the mail/text input activity. It posts the matching success or failure
 * runnable to the activity's handler unless the activity is finishing.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;

class SendMailCallback implements ResultListener {

	final ActivityInput_forSendMail owner;
	
	SendMailCallback(ActivityInput_forSendMail activityInput_forSendMail) {
		owner = activityInput_forSendMail;
	}

	@Override
	public void onSuccess(Object result) {
		if(!owner.isFinishing()){
			owner.handler.post(new SendMailSuccessRunnable(this));
		}
	}

	@Override
	public void onFailure(Object result) {
		if(!owner.isFinishing()){
			// The failure object is cast to String, so other types cannot be passed here.
			String errorMsg = (String) result;
			owner.handler.post(new SendMailFailureRunnable(this, errorMsg));
		}
	}
}
