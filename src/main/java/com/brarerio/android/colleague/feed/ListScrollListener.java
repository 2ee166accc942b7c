/*
 * Scroll listener that PullRefreshFragment attaches to its list. Scroll positions are ignored. On
 * each scroll-state change it looks up the host activity's Tabs view and returns when that view is
 * absent, with no further action in either case.
 */
package com.brarerio.android.colleague.feed;

import android.widget.AbsListView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.widget.Tabs;

class ListScrollListener implements AbsListView.OnScrollListener {
    final PullRefreshFragment fragment;

    @Override
    public void onScroll(
            AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount
    ) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        Tabs mainActivityTabs = (Tabs) fragment.getActivity().findViewById(
                R.id.tl_tabs
        );
        if (mainActivityTabs == null) {
            return;
        }

    }

    ListScrollListener(PullRefreshFragment fragment) {
        this.fragment = fragment;
    }
}
