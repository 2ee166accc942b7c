/*
 * On click, unless ActivityMyInfo is already finishing, calls getUser on the UserManager
 * singleton, ignoring the result, and then finishes the activity.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.data.UserManager;

class MyInfoLogoutListener implements View.OnClickListener {
	final ActivityMyInfo activity;

	MyInfoLogoutListener(ActivityMyInfo activityMyInfo) {
		activity = activityMyInfo;
	}

	@Override
	public void onClick(View v) {
		if (!activity.isFinishing()) {
			UserManager u = UserManager.getInstance();
			u.getUser();
			activity.finish();
		}
	}
}
