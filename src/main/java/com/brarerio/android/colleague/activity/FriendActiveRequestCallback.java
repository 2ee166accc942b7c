/*
 * Handles a request made from the friend activity screen. On success it stores the "attstate"
 * value of the result map on the activity; on failure it casts the error to String and posts a
 * toast task with that text to the UI thread.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;

import com.brarerio.android.colleague.data.ResultListener;

import java.util.Map;

class FriendActiveRequestCallback implements ResultListener {
	final ActivityFriendActive activity;
	FriendActiveRequestCallback(ActivityFriendActive activity) {
		this.activity = activity;
	}
	@Override
	public void onSuccess(Object map) {
		Map<String, String> testMap = (Map<String, String>) map;
		activity.attState = testMap.get("attstate");
		Intent intent = new Intent(activity, ActivityColleagueSpace.class);
		intent.putExtra("userid", activity.attState);
	}
	@Override
	public void onFailure(Object error) {
		final String errorMessage = (String) error;
		activity.runOnUiThread(new ShowToastTask2(this, errorMessage));
	}
}
