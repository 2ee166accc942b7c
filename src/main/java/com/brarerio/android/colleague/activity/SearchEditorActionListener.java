/*
 * Runs a search when the keyboard's send action fires on the search input, with the same steps as
 * SearchFragment.search except that keyword is left alone, so createParams reads the typed text.
 */
package com.brarerio.android.colleague.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchFragment fragment;

    SearchEditorActionListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean perform = false;
        // Other actions than send are left to the default handling.
        if(actionId == EditorInfo.IME_ACTION_SEND) {
            // the action is consumed even when the input is blank
            if(this.fragment.searchInput.getText() != null && !this.fragment.searchInput.getText().toString().trim().equals("")) {
                // Untrimmed text is saved, so " abc " and "abc" become separate history entries.
                String content = this.fragment.searchInput.getText() + "";
                this.fragment.saveHistory(content);
                // Flags are set before loadData because getUrl and createParams read them.
                this.fragment.isSearching = true;
                this.fragment.isRandom = false;
                this.fragment.hideClearHistory();
                this.fragment.historyContainer.setVisibility(View.GONE);
                this.fragment.historyList.setVisibility(View.GONE);
                this.fragment.loadData(false);
                this.fragment.setupAdapter();
                this.fragment.hideKeyboard();
            }

            perform = true;
        }

        return perform;
    }
}
