/*
 * Accepts a user reply in two shapes. A bare User is set on the fragment directly in the calling
 * thread. A HashMap has its "user" entry applied through UpdateUserTask on the handler. Failures
 * post ShowToastTask with the message.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.model.User;

import java.util.HashMap;

class UserCallback implements ResultListener
{
	final ProfileTabsFragment fragment;

	UserCallback(ProfileTabsFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Object result)
	{
		if (result instanceof User)
		{
			User u = (User) result;
			// This branch sets only user, so pendingCount keeps its old value.
			fragment.user = u;
		}
		else if (result instanceof HashMap<?, ?>)
		{
			@SuppressWarnings("unchecked")
			HashMap<String, User> map = (HashMap<String, User>) result;
			User u = map.get("user");
			fragment.handler.post(new UpdateUserTask(this, u));
		}
	}

	@Override
	public void onFailure(Object entity)
	{
		// The failure entity must be a String, or this cast throws ClassCastException.
		String info = (String) entity;
		fragment.handler.post(new ShowToastTask(this, info));
	}
}
