/*
 * UI-thread step for a failed file upload: hides the progress view, then passes the toast to
 * PhotoUploadFailToast.
 */
package com.brarerio.android.colleague.activity;

/**
 * 
 * 上传失败时 提示信息
 */
class PhotoUploadFinishTask implements Runnable {

	private final Object obj;
	final PhotoWallUploadCallback callback;
	PhotoUploadFinishTask(final PhotoWallUploadCallback callback,
			final Object obj) {
		super();
		this.callback = callback;
		this.obj = obj;
	}

	@Override
	public void run() {
		callback.activity.hideProgress();

		// This task already runs on the UI thread, so runOnUiThread runs the toast task at once.
		callback.activity.runOnUiThread(new PhotoUploadFailToast(this, obj));
	}

}
