/*
 * Forwards a long press on a message row's text to MessageBoardListener.onItemLongClick with the
 * bound row position.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

class MessageBoardLongClickListener implements View.OnLongClickListener {
    final MessageBoardAdapter adapter;
    private final int position;

    MessageBoardLongClickListener(MessageBoardAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public boolean onLongClick(View view) {
        adapter.listener.onItemLongClick(position);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
