/*
 * Save handler for the lock screen. It shows a loading dialog and sends the user id, the privacy
 * level as "0" plus the level, and the hint limit as a decimal string. The reply goes to the
 * activity's callback field.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.User;
import com.brarerio.android.colleague.util.CommonUtils;

/**
 * The save button of the lock screen: sends the chosen privacy level as "00".."03" and the hint
 * limit itself (0, 100, 500 or 1000); LockSettingCallback gets the reply.
 */
class LockRequestListener implements View.OnClickListener {
	final ActivityLock activity;

	LockRequestListener(ActivityLock activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.isFinishing())
			return;
		User user = UserManager.getInstance().getUser();
		// The dialog is dismissed by the callback on success or failure, not here.
		CommonUtils.showLoading(activity, "保存中...");
		// Level 2 is sent as "02" and a limit of 500 as "500". The cached user is not changed
		// here; only a successful reply writes it.
		UserManager.getInstance().updatePrivacy(Integer.toString(user.uid), "0" + activity.privacyLevel,
				Integer.toString(activity.hintLimit), activity.callback);
	}
}
