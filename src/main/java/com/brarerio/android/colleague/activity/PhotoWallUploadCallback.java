/*
 * Receives the file upload result and moves it to the UI thread. Success goes to
 * PhotoUploadUrlsTask, which reads the returned URLs. Failure goes to PhotoUploadFinishTask, which
 * hides progress and shows a toast.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;

/**
 * 
 * 上传图片 Callback
 *
 */
class PhotoWallUploadCallback implements ResultListener {
	final ActivityPhotoWall activity;

	PhotoWallUploadCallback(ActivityPhotoWall activityPhotoWall) {
		activity = activityPhotoWall;
	}
	@Override
	public void onSuccess(final Object obj) {
		activity.runOnUiThread(new PhotoUploadUrlsTask(this, obj));

	}

	@Override
	public void onFailure(Object obj) {
		activity.runOnUiThread(new PhotoUploadFinishTask(this, obj));
	}

}
