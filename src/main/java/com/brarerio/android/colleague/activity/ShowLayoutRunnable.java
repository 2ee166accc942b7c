package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Shows the main layout once the start-up delay has passed.
 */
class ShowLayoutRunnable implements Runnable {
	final ActivityMain activity;
	private final RelativeLayout layout;

	ShowLayoutRunnable(ActivityMain activity, RelativeLayout layout) {
		this.activity = activity;
		this.layout = layout;
	}

	@Override
	public void run() {
		if (layout != null && !activity.isFinishing()) {
			layout.setVisibility(View.VISIBLE);
		}
	}
}
