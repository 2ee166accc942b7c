/*
 * Holds a history row's text view and its delete and search areas; HotSearchAdapter fills these
 * fields again on every bind.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

class HotSearchViewHolder {
    TextView contentText;
    RelativeLayout deleteArea;
    RelativeLayout searchArea;

    final HotSearchAdapter adapter;

    HotSearchViewHolder(HotSearchAdapter adapter) {
        this.adapter = adapter;
    }
}
