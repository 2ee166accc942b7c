package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.MineCountData;

/**
 * Hands new counter data to the tabs' badges on the UI thread.
 */
class UpdateTabDataRunnable implements Runnable {
	final ActivityMain activity;
	private final MineCountData data;

	UpdateTabDataRunnable(ActivityMain activity, MineCountData data) {
		this.activity = activity;
		this.data = data;
	}

	@Override
	public void run() {
		if (activity.tabs != null) {
			activity.tabs.applyBadgeData(data);
		}
	}
}
