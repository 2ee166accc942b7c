/*
 * Expand listener that bindJlView passes to ExpandableTextToggle for text-share rows; it holds the
 * owning fragment.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ExpandListener;

class JlCheckListener implements ExpandListener {
	JlCheckListener(final ShareListFragment owner) {
		this.owner = owner;
	}

	final ShareListFragment owner;

	@Override
	public void onToggled(int pos, boolean checked) {

	}
}
