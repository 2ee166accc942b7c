package com.brarerio.android.colleague.activity;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Runs a keyword search from the keyboard action on a non-blank input.
 */
class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchFragment fragment;

    SearchEditorActionListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean perform = false;
        // 4 is EditorInfo.IME_ACTION_SEND; other actions are left to the default handling.
        if(actionId == 4) {
            // the action is consumed even when the input is blank
            if(this.fragment.searchInput.getText() != null && !this.fragment.searchInput.getText().toString().trim().equals("")) {
                // This path never sets keyword; buildRequestParams reads the typed text directly.
                String content = this.fragment.searchInput.getText() + "";
                this.fragment.saveHistory(content);
                this.fragment.isSearching = true;
                this.fragment.isRandom = false;
                this.fragment.hideClearHistory();
                this.fragment.historyContainer.setVisibility(8);
                this.fragment.historyList.setVisibility(8);
                this.fragment.loadData(false);
                this.fragment.setupAdapter();
                this.fragment.hideKeyboard();
            }

            perform = true;
        }

        return perform;
    }
}
