package com.brarerio.android.colleague.feed;

class BaseCommentErrorRunnable implements Runnable {

	final BaseCommentResultListener listener;

	private final Object data;

	BaseCommentErrorRunnable(BaseCommentResultListener paramBaseCommentResultListener,
                             Object paramObject) {
		this.listener = paramBaseCommentResultListener;
		this.data = paramObject;
	}

	@Override
	public void run() {
		listener.fragment.onLoadError(data.toString());
	}
}
