/*
 * Click listener that forwards the tapped view to ShareDialog.onMainClick, which opens the share
 * main screen.
 */
package com.brarerio.android.colleague.data;

import android.view.View;

class ShareMainListener implements View.OnClickListener {
	final ShareDialog dialog;
	ShareMainListener(ShareDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.onMainClick(v);
	}

}
