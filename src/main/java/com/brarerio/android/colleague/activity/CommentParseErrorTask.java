/*
 * Runs on the UI thread when the comment response could not be parsed: it redraws the list, ends
 * the pull-to-refresh animation and toasts the exception's text appended to a fixed message,
 * unless the screen is finishing.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

class CommentParseErrorTask implements Runnable {
	private final Exception exception;
	final CommentLoadCallback callback;
	CommentParseErrorTask(CommentLoadCallback callback, Exception exception) {
		this.callback = callback;
		this.exception = exception;
	}

	public void run() {
		if (callback.activity.isFinishing()) {
			return;
		}
		callback.activity.adapter.notifyDataSetChanged();
		callback.activity.listView.onRefreshComplete();
		Toast.makeText(callback.activity, "解析数据错误" + exception,
				Toast.LENGTH_SHORT).show();
	}
}
