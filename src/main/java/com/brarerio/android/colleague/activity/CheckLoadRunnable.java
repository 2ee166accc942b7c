/*
 * Posted when the fragment is shown; it runs startLoading, which starts a refresh only on the
 * first visible load.
 */
package com.brarerio.android.colleague.activity;

class CheckLoadRunnable implements Runnable {
    final PagedListFragment owner;

    CheckLoadRunnable(PagedListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.startLoading();
    }
}
