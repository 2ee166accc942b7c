/*
 * Shows the image-upload failure toast, with the failure object's text appended, on behalf of
 * PhotoUploadFinishTask. The toast is skipped when the photo wall activity is finishing.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

/**
 * 
 * 上传失败时
 * Upload fail
 */
class PhotoUploadFailToast implements Runnable {

	private final Object obj;
	final PhotoUploadFinishTask task;

	PhotoUploadFailToast(final PhotoUploadFinishTask task, final Object obj) {
		super();
		this.task = task;
		this.obj = obj;

	}

	@Override
	public void run() {
		if (!task.callback.activity.isFinishing()) {

			Toast.makeText(task.callback.activity, "上传图片失败" + obj,
					Toast.LENGTH_SHORT).show();
		}
	}

}
