package com.brarerio.android.colleague.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached views of a news row with icon, titles, date, body and link.
 */
class NewsSimpleViewHolder {
    ImageView iconImage;
    TextView titleText;
    TextView subtitleText;
    TextView dateText;
    TextView bodyText;
    TextView linkText;

    final NewsAdapter owner;

    NewsSimpleViewHolder(NewsAdapter owner) {
        this.owner = owner;
    }
}
