/*
 * Posted through the search screen's handler after a failed search; shows the failure state and
 * dismisses loading unless the screen is finishing.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.CommonUtils;

class SousuoFailedRunnable implements Runnable {
	final SousuoCallback callback;

	SousuoFailedRunnable(final SousuoCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		if (!callback.searchActivity.isFinishing()) {
			callback.searchActivity.showLoadFailed();
			CommonUtils.dismissLoading();
		}
	}
}
