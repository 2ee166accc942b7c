/*
 * Calls ProfileTabsFragment.showInfoDialog on each click, so the click only opens the fragment's
 * info dialog.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.View.OnClickListener;

class RefreshClickListener implements OnClickListener
{
	final ProfileTabsFragment fragment;

	RefreshClickListener(ProfileTabsFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		fragment.showInfoDialog();
	}
}
