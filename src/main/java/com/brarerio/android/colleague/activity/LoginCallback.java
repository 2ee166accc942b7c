/*
 * Login result handler. On success it opens the main activity and then calls exitApp(false), if
 * the login screen is still alive. On failure it dismisses the loading indicator and shows the
 * failure text in a short toast.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.widget.Toast;

import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.data.CurrentUser;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.util.CommonUtils;

class LoginCallback implements ResultListener{
	
	final ActivityInstructionLogin owner;
	
	LoginCallback(ActivityInstructionLogin activityInstructionLogin) {
		owner = activityInstructionLogin;
	}

	@Override
	public void onSuccess(Object result) {
		boolean flag = CommonUtils.isActivityFinished(owner);
		// CurrentUser's user must be set by the time success is reported, or this call fails
		// before any navigation happens.
		CurrentUser.getInstance().getUser().getNapicurl();
		if (!flag) {
			Intent intent1 = new Intent(owner, ActivityMain.class);
			owner.startActivity(intent1);
			MyApplication.getInstance().exitApp(false);
		}
	}

	@Override
	public void onFailure(Object result) {
		CommonUtils.dismissLoading();
		Toast.makeText(owner, result.toString(), Toast.LENGTH_SHORT).show();
	}
}
