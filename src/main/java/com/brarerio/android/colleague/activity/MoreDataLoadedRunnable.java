/*
 * Shows interim rows from the data source until the final rows arrive.
 */
package com.brarerio.android.colleague.activity;

import java.util.Vector;

class MoreDataLoadedRunnable implements Runnable {
    private final Vector rows;

    final DataLoadCallback owner;

    MoreDataLoadedRunnable(DataLoadCallback owner, Vector rows) {
        this.owner = owner;
        this.rows = rows;
    }

    @Override
    public void run() {
        if (owner.owner.getActivity() == null || owner.owner.getActivity().isFinishing()) {
            return;
        }
        // Checked again here because the final rows may have been applied between posting this
        // runnable and running it.
        if (owner.owner.dataLoaded) {
            return;
        }

        if (rows != null) {
            owner.owner.clearItems();
            if (rows.size() > 0) {
                owner.owner.items.addAll(rows);
            }
            // False redraws the list without ending the pull-to-refresh state.
            owner.owner.refreshAdapter(false);
        }

        // The data source is told to clear its refresh items even when rows is null.
        if (owner.owner.dataSource != null) {
            owner.owner.dataSource.clearRefreshItems();
        }
    }
}
