/*
 * Receives expand or collapse toggles for a row position on behalf of a NewsAdapter; onToggled
 * changes nothing.
 */
package com.brarerio.android.colleague.adapter;

import com.brarerio.android.colleague.data.ExpandListener;

class NewsFollowListener implements ExpandListener {
    final NewsAdapter owner;

    NewsFollowListener(NewsAdapter owner) {
        this.owner = owner;
    }

    public void onToggled(int position, boolean isExpand) {
    }
}
