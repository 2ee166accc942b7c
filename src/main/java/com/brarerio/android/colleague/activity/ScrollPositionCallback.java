/*
 * Compares the count reported by the data source with the stored count for listType, and hands the
 * difference to ScrollUpdateRunnable on the UI thread.
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;

import com.brarerio.android.colleague.data.ResultListener;

class ScrollPositionCallback implements ResultListener {
    final PagedListFragment owner;

    ScrollPositionCallback(PagedListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
        final int capped = (Integer) result;
        int lastStored = PagedListFragment.readStoredCount(owner);

        // A negative stored value is replaced by the reported one, giving a delta of 0. Otherwise,
        // for example, stored 5 and reported 8 give a delta of 3.
        if (lastStored < 0) {
            owner.showCount(capped);
            lastStored = capped;
        }
        final int delta = capped - lastStored;

        Activity activity = owner.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ScrollUpdateRunnable(this, delta, capped));
        }
    }

    @Override
    public void onFailure(Object error) {
    }
}
