/*
 * Expand-toggle callback that SpaceAdapter.bindJobItem hands to each row's ExpandableTextToggle;
 * onToggled takes no action.
 */
package com.brarerio.android.colleague.adapter;

import com.brarerio.android.colleague.data.ExpandListener;

class CommentRefreshListener implements ExpandListener {
	final SpaceAdapter owner;

	CommentRefreshListener(SpaceAdapter rthis) {
		owner = rthis;
	}

	@Override
	public void onToggled(int index, boolean isChecked) {

	}
}
