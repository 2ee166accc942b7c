/*
 * Caches the widgets of one comment or reply row; the holder is stored in the row's tag so
 * recycled rows skip lookups.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class CommentViewHolder {

    TextView nameView;

    ImageView avatarView;

    ImageView praiseIcon;

    TextView contentView;

    TextView timeView;

    TextView praiseCountView;

    /**
     * Assigned only in reply rows; stays null in plain comment rows.
     */
    TextView replyToView;


    View replyLayout;


    final CommentListAdapter adapter;

    CommentViewHolder(CommentListAdapter commentListAdapter) {
        this.adapter = commentListAdapter;
    }
}
