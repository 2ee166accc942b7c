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
		// The support library here has no child manager; the pages go to the fragment's own manager.
		return fragment.getFragmentManager();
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
