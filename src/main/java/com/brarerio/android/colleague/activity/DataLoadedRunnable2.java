/*
 * Applies the final rows to the fragment and ends the refresh.
 */
package com.brarerio.android.colleague.activity;

import java.util.Vector;

class DataLoadedRunnable2 implements Runnable {
    final DataLoadCallback owner;
    private final Vector rows;

    DataLoadedRunnable2(DataLoadCallback owner, Vector rows) {
        this.owner = owner;
        this.rows = rows;
    }

    @Override
    public void run() {
        if (owner.owner.getActivity() == null || owner.owner.getActivity().isFinishing()) {
            return;
        }

        // Set before the items change, so later interim results in MoreDataLoadedRunnable are
        // ignored.
        owner.owner.dataLoaded = true;

        // Null rows keep the current list; an empty vector clears it down to the header
        // placeholder.
        if (rows != null) {
            owner.owner.clearItems();
            if (rows.size() > 0) {
                owner.owner.items.addAll(rows);
            }
        }
        owner.owner.lastCount = owner.owner.items.size();
        owner.owner.refreshAdapter(true);
        owner.owner.hideProgress();
    }
}
