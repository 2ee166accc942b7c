/*
 * Caches one message-board row's views, found once when MessageBoardAdapter inflates the row and
 * reused whenever that row view is recycled.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.TextView;

import com.brarerio.android.colleague.widget.CirclrImageView;
import com.brarerio.android.colleague.widget.MyListView;

class MessageBoardViewHolder {
    CirclrImageView avatar;
    TextView nameText;
    TextView timeText;
    TextView locationText;
    TextView positionText;
    TextView messageText;
    MyListView commentList;
    final MessageBoardAdapter adapter;
    
    MessageBoardViewHolder(MessageBoardAdapter adapter) {
        this.adapter = adapter;
    }
}
