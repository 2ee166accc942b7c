/*
 * Triggers loading of the next page when a scroll comes to rest on the last position. It then
 * shows the load-more footer and calls requestList(true). onListLoaded removes the footer again.
 */
package com.brarerio.android.colleague.feed;

import android.view.View;
import android.widget.AbsListView;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {
	final ColleagueSpaceListFragment fragment;

	private final View footerView;

	LoadMoreScrollListener(ColleagueSpaceListFragment fragment, View footerView) {
		this.fragment = fragment;
		this.footerView = footerView;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		int lastItem = view.getLastVisiblePosition();
		// Positions count the header, so with one header the last adapter item sits at position
		// getCount(), e.g. 10 items with a header end at position 10.
		if (scrollState == SCROLL_STATE_IDLE
				&& lastItem == ((ColleagueSpaceListFragment) fragment).adapter
						.getCount()) {
			fragment.listView.addFooterView(footerView);
			fragment.requestList(true);
		}
	}
}
