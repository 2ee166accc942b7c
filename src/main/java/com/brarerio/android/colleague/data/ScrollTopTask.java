/*
 * Delayed task posted by onExpandEnd that scrolls the list holder's list to its first row and
 * re-enables it, undoing the disable from onCollapseEnd.
 */
package com.brarerio.android.colleague.data;

import android.widget.ListView;

class ScrollTopTask implements Runnable {
	final JobSpaceSlideController host;
	
	ScrollTopTask (JobSpaceSlideController instance) {
		host = instance;
	}
	
	@Override
	public void run() {
		ListView listView = host.listHolder.getRefreshListView().getRefreshableView();
		listView.setSelection(0);
		listView.setEnabled(true);
	}
}
