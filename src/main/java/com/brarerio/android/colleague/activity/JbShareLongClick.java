/*
 * Long-press handler for share rows in the user's own list. It opens the fragment's delete
 * confirmation with type 1 and the share's sfrm and sid.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.model.JSShare;

class JbShareLongClick implements View.OnLongClickListener {
	JbShareLongClick(final ShareListFragment owner, final JSShare item) {
		this.owner = owner;
		this.share = item;
	}

	final ShareListFragment owner;

	private final JSShare share;

	@Override
	public boolean onLongClick(View v) {
		owner.confirmDelete("确定删除该条分享吗", 1, share.sfrm, share.sid);
		// true marks the long press as handled, so a click does not follow it.
		return true;
	}
}
