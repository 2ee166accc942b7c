/*
 * Caches a simple news row's image, title, summary, exp, source and comment views so a recycled
 * row can be rebound without repeated lookups.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class NewsSimpleViewHolder {
    ImageView ivImage;
    TextView tvTitle;
    TextView tvSummary;
    TextView tvExp;
    TextView tvSource;
    TextView tvComment;

    final NewsAdapter owner;

    NewsSimpleViewHolder(NewsAdapter owner) {
        this.owner = owner;
    }
}
