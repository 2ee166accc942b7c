/*
 * Clears the share refresh flag on the host's tab bar; the host activity must be ActivityMain, or
 * the cast fails.
 */
package com.brarerio.android.colleague.feed;

import com.brarerio.android.colleague.activity.ActivityMain;

class ShareRefreshResetTask implements Runnable {
	final ShareListFragment fragment;

	ShareRefreshResetTask(ShareListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		((ActivityMain) this.fragment.getActivity()).tabs
				.setShareRefresh(false);
	}
}
