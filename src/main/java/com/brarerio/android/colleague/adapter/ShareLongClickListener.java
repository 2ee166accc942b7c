package com.brarerio.android.colleague.adapter;

import android.view.View;

/**
 * Long press on a share row asks to confirm deleting that share.
 */
class ShareLongClickListener implements View.OnLongClickListener {
	private final int position;
	final SpaceAdapter owner;

	ShareLongClickListener(SpaceAdapter rthis, int pos) {
		owner = rthis;
		position = pos;
	}

	@Override
	public boolean onLongClick(View v) {
		owner.confirmDelete("确定删除该条分享吗", 1, position);
		// Returning true consumes the press, so the click listener does not fire on
		// release.
		return true;
	}

}
