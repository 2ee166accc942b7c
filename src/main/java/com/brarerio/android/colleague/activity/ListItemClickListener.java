package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;

/**
 * Forwards item clicks to the fragment, shifting the position down by the header rows when the
 * list has wrapped its adapter for headers.
 */
class ListItemClickListener implements AdapterView.OnItemClickListener {
    final PullRefreshListFragment owner;

    ListItemClickListener(PullRefreshListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int position, long l) {
        int p = position;
        Adapter adapter = adapterview.getAdapter();
        // Each header view (the pull-to-refresh list's own, and any the fragment adds) shifts the positions by one
        if (adapter instanceof HeaderViewListAdapter) {
            p = position - ((HeaderViewListAdapter) adapter).getHeadersCount();
        }
        owner.onItemClick(adapterview, view, p, l);
    }
}
