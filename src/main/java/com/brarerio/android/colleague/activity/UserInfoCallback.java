/*
 * Handles the user-info request for ActivityJobSpace. On success it closes the loading dialog and
 * posts a task that shows the user. A User result is shown directly. A HashMap result is read for
 * "user" and "attstate" and goes through the privacy task. A failure posts an error toast.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.model.User;
import com.brarerio.android.colleague.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

class UserInfoCallback implements ResultListener {

	final ActivityJobSpace space;

	UserInfoCallback(ActivityJobSpace space) {
		this.space = space;
	}

	@Override
	public void onSuccess(Object result) {
		if (this.space.isFinishing()) {
			return;
		}
		CommonUtils.dismissLoading();
		if (result instanceof User) {
			User user = (User) result;
			this.space.handler.post(new UserSetTask(this, user));
		} else if (result instanceof HashMap<?, ?>) {
			@SuppressWarnings("unchecked")
			Map<String, Object> map = (Map<String, Object>) result;
			User user = (User) map.get("user");
			// attstate is stored on the activity even when empty, but an empty or null value ends
			// here without showing the user.
			this.space.attState = (String) map.get("attstate");
			if (this.space.attState == null || this.space.attState.isEmpty()) {
				return;
			}
			this.space.handler.post(new UserPrivacyTask(this, user));
		}
	}

	@Override
	public void onFailure(Object result) {
		if (this.space.isFinishing()) {
			return;
		}
		// The failure payload must be a String, or the cast throws.
		this.space.handler.post(new ErrorToastTask(this, (String) result));
	}

}
