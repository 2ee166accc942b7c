/*
 * Supplies the ExpandListener that bindListRow's ExpandableTextToggle requires, and holds the list
 * fragment that created it.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ExpandListener;

class CheckChangeCallback implements ExpandListener{
    final AllListFragment fragment;

    CheckChangeCallback(AllListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onToggled(int index, boolean state) {
    }
}
