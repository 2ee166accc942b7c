/*
 * Holds the title view of a section header row in the comment list, kept in the row's tag for
 * reuse.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.TextView;

class HeaderViewHolder {

    TextView titleView;

    final CommentListAdapter adapter;

    HeaderViewHolder(CommentListAdapter adapter) {
        this.adapter = adapter;
    }
}
