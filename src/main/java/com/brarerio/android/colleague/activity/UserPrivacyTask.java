/*
 * Shows a user loaded together with an attention state, first saving the privacy codes when the
 * space belongs to someone else.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ConfigHolder;
import com.brarerio.android.colleague.model.User;
import com.brarerio.android.colleague.util.CommonUtils;

class UserPrivacyTask implements Runnable {

	final UserInfoCallback owner;

	private final User user;

	UserPrivacyTask(UserInfoCallback owner, User user) {
		this.owner = owner;
		this.user = user;
	}

	@Override
	public void run() {
		if (owner.space.isFinishing()) {
			return;
		}

		CommonUtils.dismissLoading();

		// The user is kept in a static field shared by all ActivityJobSpace instances.
		ActivityJobSpace.spaceUser = this.user;

		if (!this.owner.space.isOwnSpace) {
			// Only for another user's space: the privacy level and the attention state are stored
			// in ConfigHolder before the user is shown.
			ConfigHolder.getInstance().setFirstCode(ActivityJobSpace.spaceUser.privacylevel);
			ConfigHolder.getInstance().setSecondCode(owner.space.attState);
		}

		this.owner.space.showUser(ActivityJobSpace.spaceUser);
	}

}
