/*
 * Updates the list header's last-updated label before each pull-down, then hands both gestures to
 * the owning fragment.
 */
package com.brarerio.android.colleague.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

/**
 * Routes the pull-down gesture (onPullDownToRefresh) and the pull-up gesture (onPullUpToRefresh)
 * to the fragment.
 */
class RefreshListener2 implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ListView> {
    final PullRefreshListFragment owner;

    RefreshListener2(PullRefreshListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
        String label;
        // The data source's stamp is preferred. Without a data source or a stamp, the current date
        // and time are shown in abbreviated form.
        if (owner.dataSource != null && owner.dataSource.getStamp() != null) {
            label = owner.dataSource.getStamp();
        } else {
            label = DateUtils.formatDateTime(owner.getActivity(), System.currentTimeMillis(),
                    DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        }
        // Set before the fragment starts its reload, so the label is visible while the refresh
        // runs.
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        owner.onPullDownRefresh();
    }

    @Override
    public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
        owner.onPullUpRefresh();
    }
}
