/*
 * Runs on the UI thread after a failed comment request: it redraws the list, ends the
 * pull-to-refresh animation and toasts the failure object appended to a fixed message. Nothing
 * happens once the screen is finishing.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

class CommentLoadErrorTask implements Runnable {
	private final Object data;
	final CommentLoadCallback callback;
	CommentLoadErrorTask(CommentLoadCallback callback, Object data) {
		this.callback = callback;
		this.data = data;
	}

	public void run() {
		if (callback.activity.isFinishing()) {
			return;
		}
		callback.activity.adapter.notifyDataSetChanged();
		callback.activity.listView.onRefreshComplete();
		Toast.makeText(callback.activity, "加载数据错误" + data, Toast.LENGTH_SHORT).show();
	}
}
