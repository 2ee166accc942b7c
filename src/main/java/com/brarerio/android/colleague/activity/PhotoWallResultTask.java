/*
 * Finishes the photo wall with result code 150, the same code PhotoWallDeleteCallback sets after a
 * successful delete.
 */
package com.brarerio.android.colleague.activity;

/**
 * 
 * 添加完图片后 回显
 */
class PhotoWallResultTask implements Runnable {
	final ActivityPhotoWall activity;

	PhotoWallResultTask(ActivityPhotoWall activityPhotoWall) {
		activity = activityPhotoWall;
	}
	@Override
	public void run() {
		activity.setResult(150);
		activity.finish();
	}

}
