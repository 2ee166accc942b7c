/*
 * Passes each click to ProfileTabsFragment.showPopup with the clicked view, which is the same
 * action ActionClickListener performs.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.View.OnClickListener;

class MenuClickListener implements OnClickListener
{
	final ProfileTabsFragment fragment;

	MenuClickListener(ProfileTabsFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View ve)
	{
		fragment.showPopup(ve);
	}
}
