/*
 * Relays ViewPager page selections to the host activity when that activity itself implements
 * OnPageChangeListener. Scroll and scroll-state events are dropped.
 */
package com.brarerio.android.colleague.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;

public class TabPageChangeListener implements OnPageChangeListener
{
	final ProfileTabsFragment fragment;

	public TabPageChangeListener(ProfileTabsFragment fragment0)
	{
		fragment = fragment0;
	}

	@Override
	public void onPageSelected(int arg0)
	{
		// instanceof is false for a null activity, so a fragment without an activity drops the
		// event without error.
		if (fragment.getActivity() instanceof OnPageChangeListener)
		{
			((OnPageChangeListener) fragment.getActivity()).onPageSelected(arg0);
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2)
	{
	}

	@Override
	public void onPageScrollStateChanged(int arg0)
	{
	}
}
