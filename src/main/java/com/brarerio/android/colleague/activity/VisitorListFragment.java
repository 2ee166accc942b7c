/*
 * Shows visitors in a paged list with no header row, bound by VisitorListAdapter and fed from
 * PublicScopeParams with a 3000 auto-refresh delay.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.PublicScopeParams;

public class VisitorListFragment extends PagedListFragment {
	public static VisitorListFragment registerDataCallback() {
		return new VisitorListFragment();
	}

	@Override
	public void onFragmentReady() {
		headerCount = 0;
		adapter = new VisitorListAdapter(this);
		dataSource = PublicScopeParams.getInstance();
		autoRefreshDelay = 3000;
		super.onFragmentReady();
	}



	
	
}
