/*
 * Holds references to the avatar, name, icon, time, content and reply views of one comment row,
 * tied to its comment screen.
 */
package com.brarerio.android.colleague.activity;

import android.widget.ImageView;
import android.widget.TextView;

class CommentViewHolder {
	final ActivityComment activity;
	CommentViewHolder(ActivityComment activity) {
		this.activity = activity;
	}
	ImageView avatarView;
	TextView nameView;
	ImageView iconView;
	TextView timeView;
	TextView contentView;
	TextView replyView;
}
