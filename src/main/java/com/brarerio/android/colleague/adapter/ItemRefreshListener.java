/*
 * Expand-toggle callback that SpaceAdapter.bindLinkItem hands to each row's ExpandableTextToggle;
 * onToggled takes no action.
 */
package com.brarerio.android.colleague.adapter;

import com.brarerio.android.colleague.data.ExpandListener;

class ItemRefreshListener implements ExpandListener {
	final SpaceAdapter owner;

	ItemRefreshListener(SpaceAdapter rthis) {
		owner = rthis;
	}

	@Override
	public void onToggled(int index, boolean isChecked) {

	}
}
