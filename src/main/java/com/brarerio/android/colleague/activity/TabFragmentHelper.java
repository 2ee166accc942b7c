package com.brarerio.android.colleague.activity;

import android.support.v4.app.FragmentManager;
import android.view.View;

class TabFragmentHelper extends TabPagerBase
{
	final TabFragment fragment;

	TabFragmentHelper(TabFragment fragment0)
	{
		fragment = fragment0;
	}

	@Override
	public FragmentManager getFragmentManager()
	{
		// The child manager keeps the tab pages nested inside this fragment.
		return fragment.getChildFragmentManager();
	}

	@Override
	public View findViewById(int id)
	{
		return fragment.rootView.findViewById(id);
	}

	@Override
	public int[] getTabIds()
	{
		// offsets serves as the tab id array.
		return fragment.offsets;
	}
}
