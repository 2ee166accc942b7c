/*
 * Runnable that ends the Shoucang activity's initial state once and refreshes its pager, so the
 * adapter reports all pages instead of one.
 */
package com.brarerio.android.colleague.activity;

class RefreshAdapterRunnable implements Runnable {
	final ActivityShoucang activity;
	RefreshAdapterRunnable(ActivityShoucang activity){
		this.activity =activity;
	}
	@Override
	public void run() {
		if (!activity.initialState || activity.pagerAdapter == null) {
			return;
		}
		activity.initialState = false;
		activity.pagerAdapter.notifyDataSetChanged();
	}
}
