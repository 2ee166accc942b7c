/*
 * Removes one search-history row when its delete area is tapped, writes the remaining history for
 * the current user back to the preferences store, and refreshes the adapter. The position is the
 * newest-first display index captured when the row was bound.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.data.CurrentUser;
import com.brarerio.android.colleague.data.PrefsObjectStore;
import com.brarerio.android.colleague.model.HotSearchHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class HotSearchDeleteListener implements View.OnClickListener {
    final HotSearchAdapter adapter;
    private final int position;

    HotSearchDeleteListener(HotSearchAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        // The store key is "hot_search" followed by this id, so each user's history is saved
        // separately.
        String userid = CurrentUser.getInstance().getUser().getUserid();
        adapter.histories.remove(position);
        // The rows show the history newest first; it is stored oldest first.
        List<HotSearchHistory> stored = new ArrayList<HotSearchHistory>(adapter.histories);
        Collections.reverse(stored);
        PrefsObjectStore.saveObject(adapter.context, "hot_search" + userid, stored);
        // Once the last entry is gone, SearchFragment is told to hide its clear-history control.
        if (adapter.histories.size() == 0) {
            adapter.callback.hideClearHistory();
        }

        // This runs last so rows rebind with positions that match the shortened list.
        adapter.notifyDataSetChanged();
    }
}
