package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.FavouriteParser;

public class FavouriteListFragment extends PagedListFragment {
	public static FavouriteListFragment newInstance() {
		return new FavouriteListFragment();
	}

	@Override
	public void onFragmentReady() {
		// Position 0 is reserved for a header, and items come from FavouriteParser.
		headerCount = 1;
		adapter = new FavouriteListAdapter(this);
		dataSource = FavouriteParser.getInstance();
		super.onFragmentReady();
	}


	/**
	 * These three overrides are empty: neither the initial load nor pull-down or pull-up refresh
	 * does anything here.
	 */
	@Override
	protected void loadInitialData() {
	}

	@Override
	protected void onPullDownRefresh() {
	}

	@Override
	protected void onPullUpRefresh() {

	}
	
	@Override
	public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup,
			Bundle bundle) {
		// The fragment_favourite layout goes through bindViews before it is returned.
		View view = layoutinflater.inflate(R.layout.fragment_favourite, null);
		bindViews(view);
		return view;
	}
}
