/*
 * Caches the picture and caption views of one image-grid cell for ShareImageAdapter.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ImageItemHolder {

    ImageView image;
    TextView label;

    final ShareImageAdapter adapter;

    ImageItemHolder(ShareImageAdapter adapter) {
        this.adapter = adapter;
    }
}
