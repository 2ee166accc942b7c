/*
 * Expand listener that bindPicturesView hands to ExpandableTextToggle for picture-share rows; it
 * holds the owning fragment.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ExpandListener;

class ImageCheckListener implements ExpandListener {
	ImageCheckListener(final ShareListFragment owner) {
		this.owner = owner;
	}

	final ShareListFragment owner;

	@Override
	public void onToggled(int pos, boolean checked) {

	}
}
