/*
 * Forwards a tap on a message row's text to MessageBoardListener.onItemClick with the row position
 * captured at bind time.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

class MessageBoardClickListener implements View.OnClickListener {
    final MessageBoardAdapter adapter;
    private final int position;

    MessageBoardClickListener(MessageBoardAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        adapter.listener.onItemClick(position);
    }
}
