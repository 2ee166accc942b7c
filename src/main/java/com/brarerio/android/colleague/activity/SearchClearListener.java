/*
 * Empties the search input and restores its hint; results already shown stay as they are.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class SearchClearListener implements View.OnClickListener {
    final SearchFragment fragment;

    SearchClearListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.searchInput.setText("");
        this.fragment.searchInput.setHint("请输入姓名或关键字");
    }
}
