/*
 * Holder that createItemView fills once per inflated row and stores as the view's tag, so recycled
 * rows skip findViewById; owner links back to the adapter.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class DynamicFeedHolder {
    ImageView avatar;
    TextView nameView;
    RelativeLayout rowLayout;
    LinearLayout replyLayout;
    ImageView typeIcon;
    TextView actionView;
    TextView dateView;
    TextView commentView;
    TextView replyDateView;
    ImageView pictureView;
    TextView pictureTextView;

    final DynamicFeedAdapter owner;

    DynamicFeedHolder(DynamicFeedAdapter owner) {
        this.owner = owner;
    }
}
