/*
 * Runs on the fragment's handler to store a loaded user on the fragment and parse its praise
 * string into pendingCount.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.model.User;

class UpdateUserTask implements Runnable
{
	private final User user;
	final UserCallback parent;

	UpdateUserTask(UserCallback parent0, User user0)
	{
		parent = parent0;
		user = user0;
	}

	@Override
	public void run()
	{
		parent.fragment.user = user;

		// praise must be a decimal integer string such as "12"; null or other text throws
		// NumberFormatException.
		parent.fragment.pendingCount = Integer.parseInt(parent.fragment.user.praise);
	}
}
