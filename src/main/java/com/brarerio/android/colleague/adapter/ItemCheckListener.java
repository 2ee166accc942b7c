/*
 * Expand-toggle callback that SpaceAdapter.bindShareItem hands to each row's ExpandableTextToggle;
 * onToggled takes no action.
 */
package com.brarerio.android.colleague.adapter;

import com.brarerio.android.colleague.data.ExpandListener;

class ItemCheckListener implements ExpandListener {
	final SpaceAdapter owner;

	ItemCheckListener(SpaceAdapter rthis) {
		owner = rthis;
	}

	@Override
	public void onToggled(int index, boolean isChecked) {

	}
}
