/*
 * Adapts TabPagerBase to a ViewPagerActivity by taking its fragment manager, view lookups and tab
 * ids from that owner activity. Tab ids are read from owner.tabIds on every call, so they must be
 * set before the base asks for them.
 */
package com.brarerio.android.colleague.activity;

import android.support.v4.app.FragmentManager;
import android.view.View;

class ViewPagerHelper extends TabPagerBase
{
	final ViewPagerActivity owner;
	
	ViewPagerHelper(ViewPagerActivity owner) 
	{
		this.owner = owner;
	}

	@Override
	public FragmentManager getFragmentManager() 
	{
		return owner.getSupportFragmentManager();
	}

	@Override
	public View findViewById(int id) 
	{
		return owner.findViewById(id);
	}

    @Override
    public int[] getTabIds() 
    {
        return owner.tabIds;
    }
 
}
