package com.brarerio.android.colleague.activity;

/**
 * Clears the refresh marker on the tab given by type, the counterpart of MainRefreshRunnable.
 */
class RefreshToggleRunnable implements Runnable {
	private final int type;
	final ActivityMain activity;

	RefreshToggleRunnable(ActivityMain activity, int type) {
		this.activity = activity;
		this.type = type;
	}

	@Override
	public void run() {
		// Only types 0 and 1 map to a tab marker; any other type does nothing.
		if (type == 0) {
			activity.tabs.setZhixunRefreshVisiable(false);
		} else if (type == 1) {
			activity.tabs.setJihuiRefreshVisiable(false);
		}
	}
}
