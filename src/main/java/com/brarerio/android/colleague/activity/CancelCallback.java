/*
 * Cancel action of the load-error dialog. It redraws the list, ends the pull-to-refresh state and
 * hides the progress bar on the PagedListFragment, reached through two owners.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.DataCallback;

class CancelCallback implements DataCallback {
    final LoadErrorRunnable owner;

    CancelCallback(LoadErrorRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object result) {
        owner.owner.owner.refreshAdapter(true);
        owner.owner.owner.hideProgress();
    }
}
