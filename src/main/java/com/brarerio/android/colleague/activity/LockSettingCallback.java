/*
 * ResultListener for the lock screen's save. Both outcomes do nothing once the screen is
 * finishing; otherwise they dismiss the loading dialog and toast. Only success writes the new
 * values into the cached user and leaves the screen.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.User;
import com.brarerio.android.colleague.util.CommonUtils;

/**
 * Reply to the lock screen's save. On success the user keeps the saved level and limit and the
 * screen closes; on failure the message is shown and the screen stays.
 */
class LockSettingCallback implements ResultListener {
	final ActivityLock activity;

	LockSettingCallback(ActivityLock activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object result) {
		if (activity.isFinishing())
			return;
		CommonUtils.dismissLoading();
		User user = UserManager.getInstance().getUser();
		// Same string forms as the request: level 3 is stored as "03" and limit 1000 as "1000", so
		// the cached user matches what was sent.
		user.privacylevel = "0" + activity.privacyLevel;
		user.hintlimit = Integer.toString(activity.hintLimit);
		Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();
		// exitLock runs after the writes, so the values are in place before the screen leaves.
		activity.exitLock();
	}

	@Override
	public void onFailure(Object error) {
		if (activity.isFinishing())
			return;
		CommonUtils.dismissLoading();
		// The error's text is shown as it is; the cached user keeps its earlier values.
		Toast.makeText(activity, error.toString(), Toast.LENGTH_SHORT).show();
	}
}
