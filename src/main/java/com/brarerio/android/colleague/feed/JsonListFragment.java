/*
 * Variant of PullRefreshFragment whose presenter is a CachedListPresenter. It wires that
 * presenter's extra callbacks to this fragment and fetches on every onStart. It falls back to the
 * cache when there is no network, and turns empty results or errors into showLoadMore.
 */
package com.brarerio.android.colleague.feed;

import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.presenter.CachedListPresenter;
import com.brarerio.android.colleague.presenter.PagedListPresenter;

import java.util.Vector;

public abstract class JsonListFragment extends PullRefreshFragment {

	private CachedListPresenter presenterImpl;
	long lastLoadTime;
	
	public boolean hasMore = false;
	
	/**
	 * The casts hold because getPresenter below always returns a CachedListPresenter.
	 */
	@Override
	protected void bindCallbacks() {
		super.bindCallbacks();
		
		((CachedListPresenter)getPresenter()).callback2 = new UnreadCountCallback(this);
		
		((CachedListPresenter)getPresenter()).view = new FragmentDataCallback(this);
	}
	
	@Override
	protected void onNoNetwork() {
		super.onNoNetwork();
		((CachedListPresenter)getPresenter()).loadCache();
	}
	
	/**
	 * Only non-empty data reaches PullRefreshFragment.onDataLoaded; null or empty data calls
	 * showLoadMore instead.
	 */
	protected void onDataLoaded2(Vector<JSONModel> data) {
		if (data != null && data.size() > 0) {
			super.onDataLoaded(data);
		} else {
			showLoadMore();
		}
	}
	
	protected void onLoadError2(String errorMessage) {
		showLoadMore();
	}
	
	protected abstract void loadPage(int page);

	@Override
	public void onStart() {
		super.onStart();
		
		((CachedListPresenter)getPresenter()).fetch(createParams());
	}
	
	@Override
	protected PagedListPresenter getPresenter() {
		if (presenterImpl == null) {
			presenterImpl = new CachedListPresenter(getUrl());
		}
		return presenterImpl;
	}
}
