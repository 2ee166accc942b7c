/*
 * Caches the four views of one attention row, stored as the row's tag so recycled rows skip
 * findViewById.
 */
package com.brarerio.android.colleague.activity;

import android.widget.ImageView;
import android.widget.TextView;

class AttentionViewHolder {

	final AttentionAdapter adapter;
	ImageView avatarView, subscribeView;
	TextView nameView, descView;

	AttentionViewHolder(AttentionAdapter adapter){
		this.adapter = adapter;
	}
}
