package com.brarerio.android.colleague.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * View references for a ContentAdapter row without the grid; unassigned fields stay null.
 */
class CollectionItemHolder {
    ImageView avatar;
    TextView nameView;
    RelativeLayout rowLayout;
    TextView timeView;
    TextView actionView;
    TextView contentView;
    TextView dateView;

    final ContentAdapter owner;

    CollectionItemHolder(ContentAdapter owner) {
        this.owner = owner;
    }
}
