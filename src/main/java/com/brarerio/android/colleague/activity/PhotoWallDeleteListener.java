/*
 * Removes a pick that has no real photo URL. It drops the row from photoItems and the matching
 * selectedPaths entry, offset by insertPos, then refreshes the grid. Example: with insertPos 3,
 * position 5 removes selectedPaths entry 2.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class PhotoWallDeleteListener implements View.OnClickListener {
	final PhotoWallAdapter adapter;
	private final int position;

	PhotoWallDeleteListener(PhotoWallAdapter photoWallAdapter,
			int position) {
		this.adapter = photoWallAdapter;
		this.position = position;
	}
	@Override
	public void onClick(View v) {
		adapter.activity.photoItems.remove(position);
		adapter.activity.selectedPaths.remove(position-adapter.activity.insertPos);
		adapter.notifyDataSetChanged();

	}
}
