/*
 * Runs on the UI thread and hands the result to onListLoaded. The cast is unchecked, so a result
 * that is not a vector of JSONModel fails only when its elements are read.
 */
package com.brarerio.android.colleague.feed;

import com.brarerio.android.colleague.model.JSONModel;

import java.util.Vector;

class ListSuccessRunnable implements Runnable {
	final ListDataCallback listener;
	private final Object data;

	ListSuccessRunnable(ListDataCallback listener, Object data) {
		this.listener = listener;
		this.data = data;
	}

	@Override
	public void run() {
		listener.fragment.onListLoaded((Vector<JSONModel>) data);
	}
}
