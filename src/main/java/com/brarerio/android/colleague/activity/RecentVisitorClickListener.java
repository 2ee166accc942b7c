/*
 * Shows a toast for the recent-visitors menu entry and then dismisses the popup menu if present.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.Toast;

class RecentVisitorClickListener implements View.OnClickListener {

	final ActivityJobSpace space;

	RecentVisitorClickListener(ActivityJobSpace space) {
		this.space = space;
	}

	@Override
	public void onClick(View v) {
		if (this.space.isFinishing()) {
			return;
		}
		Toast.makeText(this.space, "最近访客！", Toast.LENGTH_SHORT).show();
		if (this.space.popupMenu != null) {
			this.space.popupMenu.dismiss();
		}
	}
}
