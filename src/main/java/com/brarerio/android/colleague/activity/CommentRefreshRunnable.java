/*
 * UI-thread half of CommentRefreshThread: unless ActivityComment is finishing, redraws the comment
 * list and ends the pull-to-refresh state.
 */
package com.brarerio.android.colleague.activity;

class CommentRefreshRunnable implements Runnable {

	final CommentRefreshThread refreshThread;

	CommentRefreshRunnable(CommentRefreshThread thread) {
		refreshThread = thread;
	}

	@Override
	public void run() {
		if (!refreshThread.commentActivity.isFinishing()) {
			refreshThread.commentActivity.adapter.notifyDataSetChanged();
			refreshThread.commentActivity.listView.onRefreshComplete();
		}
	}

}
