/*
 * Empties a SearchFragment's search history, stores the emptied list under the same per-user key
 * that saveHistory and loadHistory use, and rebuilds the history adapter.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.adapter.HotSearchAdapter;
import com.brarerio.android.colleague.data.CurrentUser;
import com.brarerio.android.colleague.data.PrefsObjectStore;

class ClearHistoryListener implements View.OnClickListener {
    final SearchFragment fragment;

    ClearHistoryListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if(this.fragment.historyItems != null) {
            this.fragment.clearHistoryButton.setVisibility(View.GONE);
            // Cleared in place, so storage gets an empty list rather than null; showHistory later
            // still adds the clear footer but sets no adapter.
            this.fragment.historyItems.clear();
            CurrentUser user = CurrentUser.getInstance();
            String userId = user.getUser().getUserid();
            PrefsObjectStore.saveObject(this.fragment.getActivity(), "hot_search" + userId, this.fragment.historyItems);
            this.fragment.historyList.setAdapter(new HotSearchAdapter(this.fragment.getActivity(), this.fragment.historyItems, this.fragment));
        }

    }
}
