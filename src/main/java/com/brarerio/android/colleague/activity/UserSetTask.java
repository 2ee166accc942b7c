/*
 * Stores a User result in the shared static spaceUser and shows it, unless the activity is
 * finishing.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.model.User;

class UserSetTask implements Runnable {

	private final User user;

	UserSetTask(UserInfoCallback owner, User user) {
		this.owner = owner;
		this.user = user;
	}

	final UserInfoCallback owner;

	@Override
	public void run() {
		if (!owner.space.isFinishing()) {
			ActivityJobSpace.spaceUser = this.user;
			this.owner.space.showUser(ActivityJobSpace.spaceUser);
		}
	}

}
