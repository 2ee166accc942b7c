/*
 * Receives the outcome of a request made by ActivityOpen. Success moves on to the next page.
 * Failure shows the reason and sends the user to ActivityInstructionLogin instead.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.brarerio.android.colleague.data.CurrentUser;
import com.brarerio.android.colleague.data.ResultListener;

class OpenCallback implements ResultListener {
	final ActivityOpen activity;

	OpenCallback(ActivityOpen activityOpen) {
		activity = activityOpen;
	}

	@Override
	public void onSuccess(Object obj) {
		// 获取开机图片的url 并进入广告页
		if (activity != null && !activity.isFinishing()) {
			// The URL comes from the CurrentUser singleton's user and is stored on the activity
			// before enterNextPage runs, so that step can use it.
			activity.splashImageUrl = CurrentUser.getInstance().getUser()
					.getNapicurl();
			activity.enterButton.setVisibility(View.VISIBLE);
			activity.enterNextPage();
		}
	}

	@Override
	public void onFailure(Object obj) {
		// 提示开机失败原因
		Toast.makeText(activity, obj.toString(), Toast.LENGTH_LONG).show();
		// The stored login no longer works (e.g. the password was reset): log in by hand.
		activity.startActivity(new Intent(activity, ActivityInstructionLogin.class));
		activity.finish();
	}
}
