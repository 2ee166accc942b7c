/*
 * Pager adapter that reads ProfileTabsFragment's pages and tabTitles lists. The two lists must
 * stay aligned by index: page N is shown under title N.
 */
package com.brarerio.android.colleague.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class TabPagerAdapter extends FragmentPagerAdapter
{
	final ProfileTabsFragment fragment;

	public TabPagerAdapter(ProfileTabsFragment fragment, FragmentManager fm)
	{
		super(fm);
		this.fragment = fragment;
	}

	public BaseFragment getPage(int position)
	{
		return fragment.pages.get(position);
	}

	@Override
	public int getCount()
	{
		// The count comes from pages only, so tabTitles needs at least as many entries or
		// getPageTitle throws IndexOutOfBoundsException.
		return fragment.pages.size();
	}

	@Override
	public Fragment getItem(int position)
	{
		// FragmentPagerAdapter asks for an item only when it holds no fragment for that position,
		// so replacing an entry in pages later does not change a page already added.
		return getPage(position);
	}

	@Override
	public CharSequence getPageTitle(int position)
	{
		return fragment.tabTitles.get(position);
	}
}
