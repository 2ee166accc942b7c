/*
 * Finishes the photo wall activity on click, without checking whether it is already finishing.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class PhotoWallCloseListener implements View.OnClickListener {
	final ActivityPhotoWall activity;

	PhotoWallCloseListener(ActivityPhotoWall activityPhotoWall) {
		activity = activityPhotoWall;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
