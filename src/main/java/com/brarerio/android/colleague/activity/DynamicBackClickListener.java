/*
 * Closes the dynamic screen when its back control is clicked, without checking whether it is
 * already finishing.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class DynamicBackClickListener implements View.OnClickListener {
	final ActivityDynamic activity;
	DynamicBackClickListener(ActivityDynamic activity) {
		this.activity = activity;
	}
	public void onClick(View view) {
		activity.finish();
	}
}
