/*
 * UI-thread step for a failed photo wall result: shows a short failure toast, then calls
 * hideLoading with false on the activity.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

/**
 * 
 * 上传失败时
 * Upload fail
 */
class PhotoUploadFailureTask implements Runnable {
	final PhotoWallResultCallback callback;

	PhotoUploadFailureTask(PhotoWallResultCallback callback) {
		this.callback = callback;
	}
	@Override
	public void run() {
		Toast.makeText(callback.activity, "上传失败",
				Toast.LENGTH_SHORT).show();
		callback.activity.hideLoading(false);
	}
}
