/*
 * Shows the comment screen's shared items list in a list view with two row layouts: String entries
 * become plain text rows and any other entry becomes a comment row. Building each row is left to
 * the activity, so this adapter only reports counts and picks the row kind.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

class CommentListAdapter extends BaseAdapter {
	final ActivityComment activity;
	CommentListAdapter(ActivityComment activity) {
		this.activity = activity;
		this.viewTypeText = 0;
		this.viewTypeComment = 1;
	}
	private final int viewTypeText;
	private final int viewTypeComment;
	public int getCount() {
		return activity.items.size();
	}
	public Object getItem(int position) {
		return activity.items.get(position);
	}
	/**
	 * Positions double as IDs, so an item's ID changes when entries are inserted before it.
	 */
	public long getItemId(int position) {
		return position;
	}
	@Override
	public int getViewTypeCount() {
		// text, comment
		return 2;
	}
	public int getItemViewType(int position) {
		Object o = activity.items.get(position);
		return o instanceof String ? viewTypeText : viewTypeComment;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		return getItemViewType(position) == this.viewTypeText ? activity.buildTextView(convertView, position)
				: getItemViewType(position) == this.viewTypeComment ? ActivityComment.buildCommentView(
						activity, convertView, position) : null;
	}
}
