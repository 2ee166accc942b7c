/*
 * Puts an asynchronously loaded bitmap into the grid cell currently tagged with that path. Nothing
 * changes if the bitmap is null or no cell carries the tag any more.
 */
package com.brarerio.android.colleague.data;

import android.graphics.Bitmap;
import android.widget.ImageView;

class ImageLoadCallback implements BitmapCallback {
	final ImageGridAdapter adapter;

	ImageLoadCallback(ImageGridAdapter imageGridAdapter) {
		this.adapter = imageGridAdapter;
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap, String path) {
		ImageView m = (ImageView) adapter.gridView.findViewWithTag(path);
		if (bitmap != null && m != null) {
			m.setImageBitmap(bitmap);
		}
	}

}
