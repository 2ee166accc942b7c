/*
 * Holds one grid row's description text, overlay layout, image and delete button. PhotoWallAdapter
 * fills it when the row is inflated and reuses it through the view tag.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 *
 * 相册墙 ViewHolder
 * ListView ViewHolder
 */
class PhotoWallViewHolder {

    TextView descriptionText;
    RelativeLayout selectedLayout;
    ImageView photoImage;
    Button deleteButton;
    final PhotoWallAdapter adapter;

    PhotoWallViewHolder(PhotoWallAdapter adapter) {
        super();
        this.adapter = adapter;
    }

}
