/*
 * Click handler that calls ActivityLock.exitLock unless the screen is already finishing. Nothing
 * is sent and no selection is stored.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * The back icon of the lock screen: leaves it like the Back key, without saving.
 */
class LockSubmitListener implements View.OnClickListener {
	final ActivityLock activity;

	LockSubmitListener(ActivityLock activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.isFinishing())
			activity.exitLock();
	}
}
