/*
 * Handles taps on hot words from position 3 on by running a normal search for that word, which
 * also saves it to history.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class MoreWordClickListener implements View.OnClickListener {
    private final int position;
    final SearchFragment fragment;

    MoreWordClickListener(SearchFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.fragment.isRandom = false;
        this.fragment.search((String)this.fragment.hotWords.get(this.position));
    }
}
