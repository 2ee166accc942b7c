/*
 * Click handler that does nothing; it keeps the activity reference only.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class NoopClickListener implements View.OnClickListener {

	final ActivityJobSpace activityJobSpace;

	NoopClickListener(ActivityJobSpace activityJobSpace) {
		this.activityJobSpace = activityJobSpace;
	}

	@Override
	public void onClick(View arg0) {
		// do nothing
	}

}
