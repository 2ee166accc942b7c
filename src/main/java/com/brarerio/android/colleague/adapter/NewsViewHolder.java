package com.brarerio.android.colleague.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Cached views of one news row, bound to the adapter that owns it.
 */
class NewsViewHolder {
    RelativeLayout container;
    ImageView avatar;
    TextView nameText;
    TextView timeText;
    ImageView iconImage;
    TextView titleText;
    TextView countText;
    TextView contentText;
    TextView bodyText;
    TextView linkText;
    TextView footerText;
    TextView tagText;
    final NewsAdapter owner;


    NewsViewHolder(NewsAdapter owner) {
        this.owner = owner;
    }
}
