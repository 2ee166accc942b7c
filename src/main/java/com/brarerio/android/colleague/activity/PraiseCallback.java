/*
 * Receives the praise request's result and posts the follow-up work to the fragment's handler:
 * PraiseToggleTask on success, PraiseErrorTask with the failure message on failure.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;

class PraiseCallback implements ResultListener
{
	final ProfileTabsFragment fragment;

	PraiseCallback(ProfileTabsFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Object object)
	{
		fragment.handler.post(new PraiseToggleTask(this));
	}

	@Override
	public void onFailure(Object entity)
	{
		// The failure entity must be a String, or this cast throws ClassCastException.
		String message = (String) entity;
		fragment.handler.post(new PraiseErrorTask(this, message));
	}
}
