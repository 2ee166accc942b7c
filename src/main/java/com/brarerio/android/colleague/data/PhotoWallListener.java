/*
 * Click listener that forwards the tapped view to ShareDialog.onPhotoWallClick, which opens the
 * photo wall.
 */
package com.brarerio.android.colleague.data;

import android.view.View;

class PhotoWallListener implements View.OnClickListener {
	final ShareDialog dialog;
	PhotoWallListener(ShareDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.onPhotoWallClick(v);
	}

}
