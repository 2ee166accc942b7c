/*
 * Runnable for the main screen, used when the account is signed in elsewhere. Unless the activity
 * is finishing, it shows a long toast and wipes the locally stored session. It then starts
 * ActivityInstruction and calls exitApp(false) on the application.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.widget.Toast;

import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.data.UserManager;

/**
 * The chat account was signed in elsewhere: clears the saved user, login flag and token like a
 * logout, and goes back to the start screen.
 */
class ForceLogoutRunnable implements Runnable {
	final ActivityMain activity;

	ForceLogoutRunnable(ActivityMain activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// A finishing activity is left alone, so a late post shows no toast and starts no second
		// start screen.
		if (activity.isFinishing()) {
			return;
		}
		Toast.makeText(activity, "您的账号已在其他设备登录，请重新登录", Toast.LENGTH_LONG).show();
		UserManager.clearSavedObject(activity, "user_info");
		// The saved login flag becomes false and both saved strings become empty. The access token
		// is emptied next, so nothing of the old session remains in AppConfig.
		AppConfig.saveLoginInfo(activity, false, "", "");
		AppConfig.setAccessToken(activity, "");
		activity.startActivity(new Intent(activity, ActivityInstruction.class));
		MyApplication.getInstance().exitApp(false);
	}
}
