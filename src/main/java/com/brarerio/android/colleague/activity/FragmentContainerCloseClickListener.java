/*
 * Closes the fragment container screen on click, ignoring clicks that arrive while it is already
 * finishing.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class FragmentContainerCloseClickListener implements View.OnClickListener {
	final ActivityFragmentContainer activity;
	FragmentContainerCloseClickListener(ActivityFragmentContainer activity) {
		this.activity = activity;
	}
	public void onClick(View view) {
		if (activity.isFinishing()) {
			return;
		}
		activity.finish();
	}
}
