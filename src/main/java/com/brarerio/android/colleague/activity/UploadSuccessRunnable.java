/*
 * After an avatar upload succeeds, it closes the loading dialog, sets ActivityFillInfo's
 * avatarUpdated flag to 1, and shows 头像上传成功 on the UI thread.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.CommonUtils;

class UploadSuccessRunnable implements Runnable {

	final AvatarUploadCallback callback;

	UploadSuccessRunnable(AvatarUploadCallback callback){
		this.callback = callback;
	}

	@Override
	public void run() {
		if (callback.owner.activity.isFinishing()) {
			return;
		}
		CommonUtils.dismissLoading();
		// A static flag, so it stays set after this screen closes, until other code resets it.
		ActivityFillInfo.avatarUpdated = 1;
		Toast.makeText(callback.owner.activity, "头像上传成功！",
				Toast.LENGTH_SHORT).show();
	}
}
