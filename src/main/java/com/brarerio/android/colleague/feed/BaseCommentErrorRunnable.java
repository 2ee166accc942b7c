/*
 * Carries a failure to the UI thread, where run turns the payload into text with toString and
 * hands it to the fragment's onLoadError.
 */
package com.brarerio.android.colleague.feed;

class BaseCommentErrorRunnable implements Runnable {

	final BaseCommentResultListener listener;

	private final Object data;

	BaseCommentErrorRunnable(BaseCommentResultListener listener,
                             Object data) {
		this.listener = listener;
		this.data = data;
	}

	@Override
	public void run() {
		listener.fragment.onLoadError(data.toString());
	}
}
