package com.brarerio.android.colleague.activity;

/**
 * Calls onRefreshComplete() on the fragment's list view. DataLoadedRunnable makes the same call
 * after it appends a page.
 */
class RefreshCompleteRunnable implements Runnable {
    final CollectListFragment fragment;

    RefreshCompleteRunnable(CollectListFragment collectListFragment) {
        fragment = collectListFragment;
    }

    @Override
    public void run() {
        fragment.listView.onRefreshComplete();
    }
}
