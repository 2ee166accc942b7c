package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;

class AvatarUploadCallback implements ResultListener {

	final AvatarPicker owner;

	AvatarUploadCallback(AvatarPicker owner){
		this.owner = owner;
	}

	@Override
	public void onSuccess(Object result) {
		// Both outcomes are dropped once the activity is finishing.
		if (owner.activity.isFinishing()) {
			return;
		}
		owner.activity.handler.post(new UploadSuccessRunnable(this));
	}

	@Override
	public void onFailure(Object result) {
		if (owner.activity.isFinishing()) {
			return;
		}
		// A failure result is the server's message, or the exception of an unreadable reply.
		final String str = String.valueOf(result);
		owner.activity.handler.post(new UploadFailRunnable(this, str));
	}
}
