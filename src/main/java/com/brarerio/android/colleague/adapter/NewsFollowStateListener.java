/*
 * Receives expand or collapse toggles for a row position on behalf of a NewsAdapter; its onToggled
 * leaves all state unchanged.
 */
package com.brarerio.android.colleague.adapter;

import com.brarerio.android.colleague.data.ExpandListener;

class NewsFollowStateListener implements ExpandListener {
    final NewsAdapter owner;
    NewsFollowStateListener(NewsAdapter owner) {
        this.owner = owner;
    }

    public void onToggled(int position, boolean isExpand) {
    }
}
