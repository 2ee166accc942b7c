/*
 * Checks the feedback form and sends it: an empty suggestion or an empty contact field stops with
 * a toast. Otherwise the suggestion goes out through UserManager along with the app version and
 * device model, and the result arrives at the activity's requestCallback.
 */
package com.brarerio.android.colleague.activity;

import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.brarerio.android.colleague.data.CurrentUser;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.ColleagueUser;

class FeedbackSubmitClickListener implements View.OnClickListener {
	final ActivityFeedback activity;
	FeedbackSubmitClickListener(ActivityFeedback activity) {
		this.activity = activity;
	}
	public void onClick(View view) {
		if (activity.isFinishing()) {
			return;
		}
		ColleagueUser user = CurrentUser.getInstance().getUser();
		String contentString = activity.suggestionEdit.getText().toString();
		// The suggestion is checked before the contact field, so a form with both empty shows only
		// the suggestion toast.
		if (contentString == null || contentString.length() == 0) {
			Toast.makeText(activity, "请输入建议！", Toast.LENGTH_SHORT).show();
			return;
		}
		String emailOrMessage = activity.contactEdit.getText().toString();
		if (emailOrMessage == null || emailOrMessage.length() == 0) {
			Toast.makeText(activity, "请输入联系方式！", Toast.LENGTH_SHORT).show();
			return;
		}
		// Without a signed-in user the user id is sent as an empty string; otherwise authId is
		// concatenated with "" to make it text.
		String userId = "";
		if (user != null) {
			userId = user.getAuthId() + "";
		}
		String appversion = activity.getAppVersion();
		activity.appVersion = appversion;
		String deviceModel = Build.MODEL;
		UserManager.getInstance().addSuggestion(userId, contentString, "00", "", "", emailOrMessage, appversion, deviceModel, activity.requestCallback);
	}
}
