/*
 * UI-thread step that redraws the comment list and ends the pull-to-refresh animation; when
 * refresh is true it also dismisses the shared loading dialog first.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.CommonUtils;

class CommentRefreshTask implements Runnable {
	final ActivityComment activity;
    private final boolean refresh;
    CommentRefreshTask(ActivityComment activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	public void run() {
		if (activity.isFinishing()) {
			return;
		}
		if (this.refresh) {
			CommonUtils.dismissLoading();
		}
		activity.adapter.notifyDataSetChanged();
		activity.listView.onRefreshComplete();
	}
}
