/*
 * Shows events in a paged list with no header row, bound by EventListAdapter and fed from
 * VisibleScopeParams with a 2000 auto-refresh delay.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.VisibleScopeParams;

public class EventListFragment extends PagedListFragment {
	public static EventListFragment registerDataCallback() {
		return new EventListFragment();
	}

	@Override
	public void onFragmentReady() {
		headerCount = 0;
		adapter = new EventListAdapter(this);
		dataSource = VisibleScopeParams.getInstance();
		autoRefreshDelay = 2000;
		super.onFragmentReady();
	}



	
	
}
