/*
 * Receives the save-favorite result and posts the matching runnable to the activity's handler,
 * skipping both when the activity is already finishing.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;

/**
 * 收藏个人接口回调
 */
class CollectCallback implements ResultListener {

	final ActivityCollectPerson personActivity;

	CollectCallback(ActivityCollectPerson activity) {
		personActivity = activity;
	}

	@Override
	public void onSuccess(Object obj) {
		if (!personActivity.isFinishing()) {
			personActivity.handler.post(new CollectSuccessRunnable(this));
		}
	}

	@Override
	public void onFailure(Object obj) {
		if (!personActivity.isFinishing()) {
			// The failure object is cast to String, so a non-String error throws
			// ClassCastException here.
			final String msg = (String) obj;
			personActivity.handler.post(new CollectFailRunnable(this, msg));
		}
	}

}
