/*
 * Copies a cell image's measured width and height into the adapter, so later BitmapLoader requests
 * from getView use that size.
 */
package com.brarerio.android.colleague.data;

import com.brarerio.android.colleague.widget.OnMeasureListener;

class ImageSizeListener implements OnMeasureListener {

	final ImageGridAdapter adapter;

	ImageSizeListener(ImageGridAdapter imageGridAdapter) {
		this.adapter = imageGridAdapter;
	}

	@Override
	public void onMeasured(int width, int height) {
		this.adapter.imageWidth = width;
		this.adapter.imageHeight = height;
	}

}
