/*
 * Copies each measured thumbnail size into ActivitySelectImage_Photowall's itemWidth and
 * itemHeight. Every cell overwrites the same pair, so the last measurement wins.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.widget.OnMeasureListener;

class PhotowallMeasureListener implements OnMeasureListener {
    final PhotowallAdapter adapter;

    PhotowallMeasureListener(PhotowallAdapter adapter_) {
        this.adapter = adapter_;
    }

    @Override
    public void onMeasured(int width, int height) {
        adapter.activity.itemWidth = width;
        adapter.activity.itemHeight = height;
    }
}
