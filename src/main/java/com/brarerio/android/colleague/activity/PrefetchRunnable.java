/*
 * Posted by loadInitialData after autoRefreshDelay. It asks dataSource to prefetch into
 * dataCallback, unless there is no data source or the final rows are already loaded.
 */
package com.brarerio.android.colleague.activity;

class PrefetchRunnable implements Runnable {

    final PagedListFragment owner;

    PrefetchRunnable(PagedListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.dataSource != null && !owner.dataLoaded) {
            owner.dataSource.prefetch(owner.dataCallback);
        }
    }
}
