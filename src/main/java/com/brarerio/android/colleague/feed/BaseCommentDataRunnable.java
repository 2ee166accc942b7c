package com.brarerio.android.colleague.feed;

import java.util.Vector;

class BaseCommentDataRunnable implements Runnable {

	final BaseCommentResultListener listener;

	private final Object data;

	BaseCommentDataRunnable(BaseCommentResultListener paramBaseCommentResultListener,
                            Object paramObject) {
		this.listener = paramBaseCommentResultListener;
		this.data = paramObject;
	}

	@Override
	public void run() {
		this.listener.fragment.onDataLoaded((Vector) this.data);
	}
}
