package com.brarerio.android.colleague.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

class PullRefreshListener implements OnRefreshListener<ListView> {
	final ActivityComment activity;
	PullRefreshListener(ActivityComment activity) {
		this.activity = activity;
	}
	/**
	 * The result of isPullFromStart() is passed straight to loadComments as its refresh flag.
	 */
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		if (refreshView.isPullFromStart()) {
			activity.loadComments(true);
		} else {
			activity.loadComments(false);
		}
	}
}
