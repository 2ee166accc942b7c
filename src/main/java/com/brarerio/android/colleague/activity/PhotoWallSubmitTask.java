/*
 * Runnable that uploads the saved photo files through UserManager.uploadFiles, with the argument
 * "01" and uploadCallback. When there are no files, it dismisses loading and closes the screen
 * instead.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.util.CommonUtils;

import java.io.File;

/**
 * 
 * 上传已保存的图片, 没有图片时关闭界面
 * Submit Task
 */
class PhotoWallSubmitTask implements Runnable {
	final ActivityPhotoWall activity;
	private final File[] files;

	PhotoWallSubmitTask(ActivityPhotoWall activityPhotoWall,final File[] files) {
		this.files = files;
		activity = activityPhotoWall;
	}

	@Override
	public void run() {
		// An empty array skips the request entirely, so uploadCallback is never called.
		if (files.length == 0) {
			CommonUtils.dismissLoading();
			activity.finish();
		} else {
			UserManager u = UserManager.getInstance();
			u.uploadFiles(files, null, "01", activity.uploadCallback);
		}
	}

}
