/*
 * Runnable that reads the return flag and then builds the views of the Shoucang activity, in that
 * order.
 */
package com.brarerio.android.colleague.activity;

class LoadTabsRunnable implements Runnable {
	final ActivityShoucang activity;
	LoadTabsRunnable(ActivityShoucang activity){
		this.activity =activity;
	}
	@Override
	public void run() {
		activity.readReturnFlag();
		activity.initViews();
	}
}
