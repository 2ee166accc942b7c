/*
 * Opens ActivityMyInfo from the job space menu, then dismisses the popup menu if one exists.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

class MyInfoClickListener implements View.OnClickListener {

	final ActivityJobSpace space;

	MyInfoClickListener(ActivityJobSpace space) {
		this.space = space;
	}

	@Override
	public void onClick(View v) {
		if (this.space.isFinishing()) {
			return;
		}
		Intent intent = new Intent(this.space, ActivityMyInfo.class);
		this.space.startActivity(intent);
		if (this.space.popupMenu != null) {
			this.space.popupMenu.dismiss();
		}
	}
}
