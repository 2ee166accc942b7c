/*
 * Receives the photo wall result on any thread and moves it to the UI thread as
 * PhotoUploadSuccessTask or PhotoUploadFailureTask; the result object itself is not read.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;

/**
 * 上传图片结果 回显到相册墙界面
 */
class PhotoWallResultCallback implements ResultListener {
	final ActivityPhotoWall activity;

	PhotoWallResultCallback(ActivityPhotoWall activityPhotoWall) {
		activity = activityPhotoWall;
	}

	@Override
	public void onSuccess(Object obj) {
		activity.runOnUiThread(new PhotoUploadSuccessTask(this));
	}

	@Override
	public void onFailure(Object obj) {
		activity.runOnUiThread(new PhotoUploadFailureTask(this));
	}

}
