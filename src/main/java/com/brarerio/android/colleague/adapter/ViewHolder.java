/*
 * Holds the child views of one conversation row: date, name, read state, title, image and layout.
 * It also keeps the ConversationAdapter that created it.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ViewHolder {
    TextView dateView;
    TextView nameView;
    TextView readView;
    RelativeLayout layout;
    TextView titleView;
    ImageView imageView;
    final ConversationAdapter adapter;

    ViewHolder(ConversationAdapter conversationAdapter) {
        this.adapter = conversationAdapter;
    }
}
