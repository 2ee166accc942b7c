/*
 * Carries a loaded result to the UI thread, where run casts it to Vector and passes it to the
 * fragment's onDataLoaded.
 */
package com.brarerio.android.colleague.feed;

import java.util.Vector;

class BaseCommentDataRunnable implements Runnable {

	final BaseCommentResultListener listener;

	private final Object data;

	BaseCommentDataRunnable(BaseCommentResultListener listener,
                            Object data) {
		this.listener = listener;
		this.data = data;
	}

	@Override
	public void run() {
		this.listener.fragment.onDataLoaded((Vector) this.data);
	}
}
