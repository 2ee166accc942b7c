/*
 * Handles the reply to a request made for VisitorListFragment2. The map's "attstate" string is
 * stored on the fragment. When that string is non-empty and the map also holds a "user", that user
 * becomes the fragment's currentUser and ActivityColleagueSpace opens for the user's uid.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;

import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.model.User;

import java.util.Map;

class AttentionCallback implements ResultListener
{
	final VisitorListFragment2 fragment;

	AttentionCallback(VisitorListFragment2 fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Object result)
	{
		@SuppressWarnings("unchecked")
		Map<String, Object> entity = (Map<String, Object>) result;

		User user = (User) entity.get("user");
		// attState is overwritten even when the reply has no "attstate", so a later read sees
		// null.
		fragment.attState = (String) entity.get("attstate");

		if ((fragment.attState != null) && (!fragment.attState.isEmpty()))
		{
			if (user != null)
			{
				fragment.currentUser = user;

				Intent i = new Intent(fragment.getActivity(),
						ActivityColleagueSpace.class);
				// The "" prefix turns the numeric uid into a String extra, e.g. 42 becomes "42".
				i.putExtra("userid", "" + user.uid);
				fragment.startActivity(i);
			}
			else
			{
				return;
			}
		}
		else
		{
			return;
		}
	}

	@Override
	public void onFailure(Object result)
	{
	}
}
