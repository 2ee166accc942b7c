/*
 * Applies a count change on the UI thread. A positive delta is reported to ActivityMain and the
 * new count is saved; zero or negative only refreshes the tab badge.
 */
package com.brarerio.android.colleague.activity;

class ScrollUpdateRunnable implements Runnable {
    private final int delta;
    private final int position;

    final ScrollPositionCallback owner;

    ScrollUpdateRunnable(ScrollPositionCallback owner, int delta, int position) {
        this.owner = owner;
        this.delta = delta;
        this.position = position;
    }

    @Override
    public void run() {
        if (delta > 0) {
            PagedListFragment.dispatchItemChanged(owner.owner, delta, owner.owner.listType);
            owner.owner.showCount(position);
        } else {
            PagedListFragment.dispatchBadgeUpdate(owner.owner, owner.owner.listType);
        }
    }
}
