/*
 * Runs on the UI thread and passes the error result as text to onLoadError; data must not be null.
 */
package com.brarerio.android.colleague.feed;

class ListErrorRunnable implements Runnable {
	final ListDataCallback listener;
	private final Object data;

	ListErrorRunnable(ListDataCallback listener, Object data) {
		this.listener = listener;
		this.data = data;
	}

	@Override
	public void run() {
		listener.fragment.onLoadError(data.toString());
	}
}
