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
		// No header row, and items come from FavouriteParser.
		headerCount = 0;
		adapter = new FavouriteListAdapter(this);
		dataSource = FavouriteParser.getInstance();
		super.onFragmentReady();
	}


	@Override
	public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup,
			Bundle bundle) {
		// The fragment_favourite layout goes through bindViews, then the first load, before it is returned.
		View view = layoutinflater.inflate(R.layout.fragment_favourite, null);
		bindViews(view);
		loadInitialData();
		return view;
	}
}
