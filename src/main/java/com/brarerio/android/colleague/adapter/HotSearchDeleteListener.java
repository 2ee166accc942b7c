package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.data.CurrentUser;
import com.brarerio.android.colleague.data.PrefsObjectStore;

/**
 * Removes one entry by its captured row position, saves the remaining list under a per-user key,
 * then refreshes the rows.
 */
class HotSearchDeleteListener implements View.OnClickListener {
    final HotSearchAdapter adapter;
    private final int position;

    HotSearchDeleteListener(HotSearchAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        String userid = CurrentUser.getInstance().getUser().getUserid();
        // The position was captured at the last bind. notifyDataSetChanged below rebinds the rows
        // with the shifted positions.
        adapter.histories.remove(position);
        PrefsObjectStore.saveObject(adapter.context, "hot_search" + userid, adapter.histories);
        // When the list is empty, the fragment hides its clear-history control.
        if (adapter.histories.size() == 0) {
            adapter.callback.hideClearHistory();
        }

        adapter.notifyDataSetChanged();
    }
}
