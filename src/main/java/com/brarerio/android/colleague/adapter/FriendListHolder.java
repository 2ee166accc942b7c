/*
 * View references for one friend row, filled when the row is inflated and kept as its tag so
 * createItemView can reuse them for recycled rows.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class FriendListHolder {
    ImageView avatar;
    TextView nameView;
    LinearLayout infoLayout;
    RelativeLayout rowLayout;
    LinearLayout clickArea;
    TextView descView;
    ImageView markIcon;

    final FriendListAdapter owner;

    FriendListHolder(FriendListAdapter owner) {
        this.owner = owner;
    }
}
