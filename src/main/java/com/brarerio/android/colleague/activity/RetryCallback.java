/*
 * Retry action of the load-error dialog. It asks dataSource for items again through dataCallback
 * and appends any rows returned at once to the fragment's list.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.model.ItemBase;
import com.brarerio.android.colleague.util.DataCallback;

import java.util.Vector;

class RetryCallback implements DataCallback {
    final LoadErrorRunnable owner;

    RetryCallback(LoadErrorRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object result) {
        Vector<ItemBase> rows =
                owner.owner.owner.dataSource.getItems(owner.owner.owner.dataCallback);
        owner.owner.owner.hideProgress();
        // Null rows only hide the progress bar; an empty vector still redraws the list and ends
        // the refresh.
        if (rows != null) {
            if (rows.size() > 0) {
                owner.owner.owner.items.addAll(rows);
            }
            owner.owner.owner.refreshAdapter(true);
        }
    }
}
