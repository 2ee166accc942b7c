/*
 * Handles taps on the first three hot words.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class HotWordClickListener implements View.OnClickListener {
    private final int position;
    final SearchFragment fragment;

    HotWordClickListener(SearchFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Position 0 starts a random search: both flags are set before loadData because getUrl and
        // createParams read them; unlike search(), no history is saved and keyword is unchanged.
        if(this.position == 0) {
            this.fragment.isRandom = true;
            this.fragment.isSearching = true;
            this.fragment.hideClearHistory();
            this.fragment.historyContainer.setVisibility(View.GONE);
            this.fragment.historyList.setVisibility(View.GONE);
            this.fragment.loadData(false);
            this.fragment.setupAdapter();
            this.fragment.hideKeyboard();
        } else {
            // Positions 1 and 2 search their own word.
            this.fragment.isRandom = false;
            this.fragment.search((String)this.fragment.hotWords.get(this.position));
        }

    }
}
