/*
 * Base adapter whose count and rows come straight from the owning fragment's items vector.
 */
package com.brarerio.android.colleague.activity;

import android.widget.BaseAdapter;

abstract class BaseListAdapter extends BaseAdapter {
    final PullRefreshListFragment owner;

    BaseListAdapter(PullRefreshListFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public int getCount() {
        return owner.items.size();
    }

    @Override
    public Object getItem(int i) {
        return owner.items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift when rows move.
        return i;
    }
}
