package com.brarerio.android.colleague.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.e;
import com.handmark.pulltorefresh.library.l;

class PullRefreshListener implements l<ListView> {
	final ActivityComment activity;
	PullRefreshListener(ActivityComment activity) {
		this.activity = activity;
	}
	/**
	 * The result of h() is passed straight to loadComments as its refresh flag.
	 */
	public void a(e<ListView> refreshView) {
		if (refreshView.h()) {
			activity.loadComments(true);
		} else {
			activity.loadComments(false);
		}
	}
}
