/*
 * Forwards each click to the owning ProfileTabsFragment's showPopup and passes the clicked view,
 * so the fragment decides which popup appears.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.View.OnClickListener;

class ActionClickListener implements OnClickListener
{
	final ProfileTabsFragment fragment;

	ActionClickListener(ProfileTabsFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		fragment.showPopup(v);
	}
}
