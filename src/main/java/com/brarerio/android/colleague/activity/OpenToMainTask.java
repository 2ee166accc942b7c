/*
 * Runnable that opens ActivityMain from ActivityOpen and finishes ActivityOpen. It skips both
 * steps when the activity is null or already finishing.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;

class OpenToMainTask implements Runnable{
	final ActivityOpen activity;

	OpenToMainTask(ActivityOpen activityOpen) {
		activity = activityOpen;
	}

	@Override
	public void run() {

		if (activity!=null&&!activity.isFinishing()) {
		// 进入首页
			Intent intent = new Intent(activity, ActivityMain.class);
			activity.startActivity(intent);
			// 广告页销毁 不能按后退键又回到广告页

			activity.finish();
		}

	}
}
