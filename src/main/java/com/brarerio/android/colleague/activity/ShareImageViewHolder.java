/*
 * Holds the four child views of one ShareImageAdapter row; getView stores it as the row's tag so
 * later binds skip findViewById.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ShareImageViewHolder {
    ImageView picture;
    RelativeLayout container;
    TextView description;
    Button deleteButton;
    final ShareImageAdapter adapter;

    ShareImageViewHolder(ShareImageAdapter adapter) {
        this.adapter = adapter;
    }
}
