/*
 * Plain field container for the root, avatar, icon and text views of one list row; it holds
 * references only and has no behaviour.
 */
package com.brarerio.android.colleague.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ItemViewHolder {
    ImageView avatar;
    RelativeLayout root;

    TextView titleView;
    TextView addressView;
    TextView detailView;
    TextView tagView;
    TextView timeView;
    TextView countView;
    TextView extraView;
    TextView statusView;
    TextView remarkView;
    ImageView icon;

}
