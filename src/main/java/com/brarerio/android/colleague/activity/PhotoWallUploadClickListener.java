/*
 * On click, calls CommonUtils.release on the activity and starts a PhotoWallUploadThread, so
 * decoding and saving the picked images runs off the UI thread.
 */
package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.view.View;

import com.brarerio.android.colleague.util.CommonUtils;

/**
 * 
 * 相册墙上传图片
 */
class PhotoWallUploadClickListener implements View.OnClickListener {
	final ActivityPhotoWall activity;

	PhotoWallUploadClickListener(ActivityPhotoWall activityPhotoWall) {
		activity = activityPhotoWall;
	}
	@Override
	public void onClick(View v) {
		CommonUtils.release((Context) activity);
		// 开启一个线程, 将选择的文件 缓存到手机, 并且上传到服务器
		new PhotoWallUploadThread(activity).start();

	}

}
