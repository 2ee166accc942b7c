/*
 * Fragment with tabs whose selection a TabFragmentHelper keeps. rootView and offsets must be set
 * before the helper looks up views or tab ids.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

public class TabFragment extends BaseFragment
{
	View rootView;
	/**
	 * Returned as the tab view ids by TabFragmentHelper.getTabIds.
	 */
	int[] offsets;

	TabFragmentHelper tabHelper = new TabFragmentHelper(this);

	public TabFragment()
	{
	}

	public void setCurrentTab(int tab)
	{
		tabHelper.selectTab(tab);
	}

	@Override
	public void onFragmentShown()
	{
		super.onFragmentShown();

		// Reselects the helper's current index each time the fragment is shown, so the visible
		// page matches the stored tab.
		setCurrentTab(getCurrentTab());
	}

	@Override
	public void onFragmentHidden()
	{
	}

	@Override
	public void onFragmentReady()
	{
	}

	public int getCurrentTab()
	{
		return tabHelper.getCurrentIndex();
	}

	public BaseFragment getCurrentPage()
	{
		return tabHelper.getCurrentFragment();
	}
}
