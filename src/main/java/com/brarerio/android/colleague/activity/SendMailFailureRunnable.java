package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.CommonUtils;

/**
 * Runnable posted by SendMailCallback on failure. If the activity is still alive, it dismisses the
 * loading indicator and shows the stored message in a short toast.
 */
class SendMailFailureRunnable implements Runnable {

	final SendMailCallback owner;
	private final String errorMsg;
	
	SendMailFailureRunnable(SendMailCallback sendMailCallback, String errorMsg) {
		owner = sendMailCallback;
		this.errorMsg = errorMsg;
	}

	@Override
	public void run() {
		if(!owner.owner.isFinishing()){
			CommonUtils.dismissLoading();
			Toast.makeText(owner.owner, errorMsg, Toast.LENGTH_SHORT).show();
		}
	}
}
