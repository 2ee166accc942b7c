package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.CommonUtils;

/**
 * Runnable that reports a message for a CustomSelectCallback. It dismisses the loading indicator
 * and shows a short toast, but only while that callback's activity is not finishing.
 */
class ToastRunnable implements Runnable {

	private final String message;
	final CustomSelectCallback owner;
	
	ToastRunnable(CustomSelectCallback customSelectCallback, String message) {
		owner = customSelectCallback;
		this.message = message;
	}

	@Override
	public void run() {
		if (!owner.activity.isFinishing()) {
			CommonUtils.dismissLoading();
			Toast.makeText(owner.activity, message, Toast.LENGTH_SHORT).show();
		}
	}
}
