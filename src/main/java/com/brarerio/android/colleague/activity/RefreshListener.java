/*
 * Connects the collect list's pull-to-refresh gesture to CollectListFragment.loadCollects.
 */
package com.brarerio.android.colleague.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

/**
 * Pull-to-refresh handler. It always reloads the collects and passes loadCollects the boolean that
 * isPullFromStart() returns.
 */
class RefreshListener implements OnRefreshListener<ListView> {
    final CollectListFragment fragment;

    RefreshListener(CollectListFragment collectListFragment) {
        fragment = collectListFragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> listViewe) {
        // isPullFromStart() tells a pull down at the top from a pull up at the bottom, and that
        // difference reaches loadCollects as true or false.
        if (listViewe.isPullFromStart()) {
            fragment.loadCollects(true);
            return;
        } else {
            fragment.loadCollects(false);
            return;
        }
    }
}
