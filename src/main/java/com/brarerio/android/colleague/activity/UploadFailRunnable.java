/*
 * Shows an avatar upload failure message on the UI thread, after closing the loading dialog,
 * unless the activity is already finishing.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.CommonUtils;

class UploadFailRunnable implements Runnable {

	private final String message;
	final AvatarUploadCallback callback;

	UploadFailRunnable(AvatarUploadCallback callback, String message){
		this.callback = callback;
		this.message = message;
	}

	@Override
	public void run() {
		// Checked again here because the activity may start finishing between posting and running.
		if (callback.owner.activity.isFinishing()) {
			return;
		}
		CommonUtils.dismissLoading();
		Toast.makeText(callback.owner.activity, this.message, Toast.LENGTH_SHORT).show();
	}
}
