/*
 * Starts a search with a history entry's text when its row is tapped, passing the text to the
 * adapter's SearchFragment callback; the position is the display index captured at bind time.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

class HotSearchItemClickListener implements View.OnClickListener {
    final HotSearchAdapter adapter;
    private final int position;

    HotSearchItemClickListener(HotSearchAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        adapter.callback.search(adapter.histories.get(position).content);
    }
}
