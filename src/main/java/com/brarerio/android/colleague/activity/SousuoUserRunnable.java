/*
 * Delivers a found user on the search screen's handler: stores it in searchActivity.user, which
 * SousuoJobSpaceClickListener reads, then shows it and dismisses loading.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.model.User;
import com.brarerio.android.colleague.util.CommonUtils;

class SousuoUserRunnable implements Runnable {
	final SousuoCallback callback;

	private final User user;

	SousuoUserRunnable(final SousuoCallback callback, final User user) {
		this.callback = callback;
		this.user = user;
	}

	@Override
	public void run() {
		if (!callback.searchActivity.isFinishing()) {
			callback.searchActivity.user = user;
			callback.searchActivity.showUser();
			CommonUtils.dismissLoading();
		}
	}
}
