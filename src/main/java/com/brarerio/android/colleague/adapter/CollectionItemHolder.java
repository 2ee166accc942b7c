package com.brarerio.android.colleague.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * View references for a CollectionAdapter row without the grid; unassigned fields stay null.
 */
class CollectionItemHolder {
    ImageView avatar;
    TextView nameView;
    RelativeLayout rowLayout;
    TextView timeView;
    TextView actionView;
    TextView contentView;
    TextView dateView;

    final CollectionAdapter owner;

    CollectionItemHolder(CollectionAdapter owner) {
        this.owner = owner;
    }
}
