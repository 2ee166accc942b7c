/*
 * Asks SearchFragment for the next result page when scrolling stops with the last adapter row
 * visible.
 */
package com.brarerio.android.colleague.activity;

import android.widget.AbsListView;

class SearchScrollListener implements AbsListView.OnScrollListener {
    final SearchFragment fragment;

    SearchScrollListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        int lastItem = view.getLastVisiblePosition();
        // 0 is SCROLL_STATE_IDLE; nothing happens without an adapter.
        if(this.fragment.adapter != null && scrollState == 0 && lastItem == this.fragment.adapter.getCount() - 1) {
            // The loading footer is shown, then removed again when pagerInfo says the last page is
            // loaded; loadData(true) runs in both cases.
            this.fragment.resultList.addFooterView(this.fragment.footerView);
            if(this.fragment.pagerInfo != null && this.fragment.pagerInfo.currentPage == this.fragment.pagerInfo.totalPages) {
                this.fragment.resultList.removeFooterView(this.fragment.footerView);
            }

            this.fragment.loadData(true);
        }

    }
}
