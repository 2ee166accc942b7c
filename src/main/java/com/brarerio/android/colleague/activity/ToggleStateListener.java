/*
 * Expand listener for AllListFragment rows; onToggled receives the row position and checked state
 * and changes nothing.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ExpandListener;

class ToggleStateListener implements ExpandListener {
    final AllListFragment owner;

    ToggleStateListener(AllListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onToggled(int position, boolean isChecked) {
    }
}
