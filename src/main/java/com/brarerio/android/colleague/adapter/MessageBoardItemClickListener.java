/*
 * Forwards a tap inside a row's nested comment list to MessageBoardListener.onSubItemClick. It
 * pairs the outer row position captured at bind time with the position p that the comment list
 * reports; for example, the comment at position 2 in row 5 gives onSubItemClick(5, 2).
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;
import android.widget.AdapterView;

class MessageBoardItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final MessageBoardAdapter adapter;
    private final int position;

    MessageBoardItemClickListener(MessageBoardAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int p, long id) {
        adapter.listener.onSubItemClick(position, p);
    }
}
