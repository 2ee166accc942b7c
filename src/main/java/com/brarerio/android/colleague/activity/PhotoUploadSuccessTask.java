/*
 * UI-thread step for a successful photo wall result: shows a short success toast, then calls
 * hideLoading with true on the activity.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

/**
 * 上传成功之后
 */
class PhotoUploadSuccessTask implements Runnable {
	final PhotoWallResultCallback callback;

	PhotoUploadSuccessTask(PhotoWallResultCallback callback) {
		this.callback = callback;
	}
	@Override
	public void run() {
		Toast.makeText(callback.activity, "上传成功", Toast.LENGTH_SHORT).show();
		callback.activity.hideLoading(true);
	}

}
