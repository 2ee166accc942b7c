/*
 * Click handler for one row of the lock screen. It stores the row's index in either the hint or
 * the privacy field of ActivityLock and asks the activity to redraw that group.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * A tap on one row of the lock screen. A privacy row makes its index the privacy level; a hint
 * row makes its index the hint choice, which updateHintView turns into the limit itself.
 */
class LockOptionClickListener implements View.OnClickListener {
	final ActivityLock activity;
	/**
	 * The row's position within its group. For a privacy row, index 2 becomes level 2, which is
	 * later saved as "02".
	 */
	private final int index;
	private final boolean isHint;

	LockOptionClickListener(ActivityLock activity, int index, boolean isHint) {
		this.activity = activity;
		this.index = index;
		this.isHint = isHint;
	}

	@Override
	public void onClick(View v) {
		// Taps on a finishing screen change nothing.
		if (activity.isFinishing())
			return;
		if (isHint) {
			activity.hintLimit = index;
			activity.updateHintView();
		} else {
			activity.privacyLevel = index;
			activity.updatePrivacyView();
		}
	}
}
