package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarerio.android.colleague.R;

/**
 * pager must be assigned before onCreateView, which uses it without a null check.
 */
public class MainTabFragment extends BaseFragment {
	public ActivityMyEventDelegate pager;

	public MainTabFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup,
			Bundle bundle) {
		View view = layoutinflater.inflate(R.layout.fragment_my_event, null);
		// Cleared first, then the event list and the list of who visited are added in that order.
		pager.clearFragments();
		EventListFragment eventlistfragment = EventListFragment
				.registerDataCallback();
		pager.addFragment(eventlistfragment);
		VisitorListFragment2 visitorlistfragment = VisitorListFragment2
				.newInstance();
		pager.addFragment(visitorlistfragment);
		return view;
	}

}
