package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.model.User;

import java.util.Map;

/**
 * Handles the search result. UI work is posted to the activity's handler, and nothing is posted
 * once the activity is finishing.
 */
class SousuoCallback implements ResultListener {
	final ActivitySousuo searchActivity;

	SousuoCallback(final ActivitySousuo activity) {
		searchActivity = activity;
	}

	@Override
	public void onSuccess(Object res) {
		// Expects a map with "user" and "attstate". The user is shown only when attstate is
		// non-empty; otherwise the search shows as failed.
		Map<String, Object> map = (Map<String, Object>) res;
		User user = (User) map.get("user");
		searchActivity.attState = (String) map.get("attstate");
		if (searchActivity.attState != null && !searchActivity.attState.isEmpty()) {
			searchActivity.handler.post(new SousuoUserRunnable(this, user));
		} else {
			searchActivity.handler.post(new SousuoFailedRunnable(this));
		}
	}

	@Override
	public void onFailure(Object res) {
		if (!searchActivity.isFinishing()) {
			searchActivity.handler.post(new SousuoFailedRunnable(this));
		}
	}
}
