/*
 * Expand listener that bindShareView passes to ExpandableTextToggle for share rows; it keeps a
 * reference to the owning fragment.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ExpandListener;

class PictureCheckListener implements ExpandListener {
	PictureCheckListener(final ShareListFragment owner) {
		this.owner = owner;
	}

	final ShareListFragment owner;

	@Override
	public void onToggled(int pos, boolean checked) {

	}
}
