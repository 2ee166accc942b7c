/*
 * On a failed comment submit, if the activity is still alive: dismisses loading, redraws the list,
 * ends any pull-to-refresh, and toasts the failure text followed by the error object.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.CommonUtils;

class CommentFailRunnable implements Runnable {

	final CommentCallback commentCallback;
	private final Object obj;

	CommentFailRunnable(CommentCallback callback, Object obj) {
		commentCallback = callback;
		this.obj = obj;
	}

	@Override
	public void run() {
		if (!commentCallback.commentActivity.isFinishing()) {
			CommonUtils.dismissLoading();
			commentCallback.commentActivity.adapter.notifyDataSetChanged();
			commentCallback.commentActivity.listView.onRefreshComplete();
			// String concatenation uses obj's toString, and a null obj shows as "null".
			Toast.makeText(commentCallback.commentActivity, "提交评论失败" + obj,
					0).show();
		}

	}

}
