/*
 * Caches the views of one news row, among them the image, user, sex icon, title, summary, source
 * and three tab labels, so NewsAdapter can rebind a recycled row without searching its layout
 * again.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class NewsViewHolder {
    RelativeLayout layoutRight;
    ImageView ivImage;
    TextView tvUser;
    TextView tvExp;
    ImageView ivSex;
    TextView tvTitle;
    TextView tvExpTitle;
    TextView tvSummary;
    TextView tvTab1;
    TextView tvSource;
    TextView tvTab2;
    TextView tvTab3;
    final NewsAdapter owner;


    NewsViewHolder(NewsAdapter owner) {
        this.owner = owner;
    }
}
