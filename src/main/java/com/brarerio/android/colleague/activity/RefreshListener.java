package com.brarerio.android.colleague.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.e;
import com.handmark.pulltorefresh.library.l;

/**
 * Pull-to-refresh handler. It always reloads the collects and passes loadCollects the boolean that
 * h() returns.
 */
class RefreshListener implements l<ListView> {
    final CollectListFragment fragment;

    RefreshListener(CollectListFragment collectListFragment) {
        fragment = collectListFragment;
    }

    @Override
    public void a(e<ListView> listViewe) {
        if (listViewe.h()) {
            fragment.loadCollects(true);
            return;
        } else {
            fragment.loadCollects(false);
            return;
        }
    }
}
