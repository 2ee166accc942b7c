/*
 * Click listener that forwards the tapped view to ShareDialog.onCreateShareClick, which opens
 * share creation.
 */
package com.brarerio.android.colleague.data;

import android.view.View;

class ShareCreateListener implements View.OnClickListener {

	final ShareDialog dialog;
	ShareCreateListener(ShareDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.onCreateShareClick(v);
	}

}
