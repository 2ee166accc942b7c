/*
 * Caches a grid cell's thumbnail and checkbox; the holder is stored as the cell view's tag.
 */
package com.brarerio.android.colleague.activity;

import android.widget.CheckBox;

import com.brarerio.android.colleague.widget.MyImageView;

class ImageItemHolder {
    public MyImageView image;
    public CheckBox checkBox;
}
