/*
 * Clears the attention list's refresh indicator; loadPage posts it one second after finding no
 * more pages.
 */
package com.brarerio.android.colleague.activity;

class LoadPageRunnable implements Runnable {

	final ActivitybbsAttention activity;

	LoadPageRunnable(ActivitybbsAttention activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.listView.onRefreshComplete();
	}
}
