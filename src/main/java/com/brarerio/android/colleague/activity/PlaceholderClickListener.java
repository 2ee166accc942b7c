/*
 * Click handler with an empty body; it consumes the click without action.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class PlaceholderClickListener implements View.OnClickListener {

	final ActivityJobSpace activityJobSpace;

	PlaceholderClickListener(ActivityJobSpace activityJobSpace) {
		this.activityJobSpace = activityJobSpace;
	}

	@Override
	public void onClick(View v) {
		// do nothing
	}
}
