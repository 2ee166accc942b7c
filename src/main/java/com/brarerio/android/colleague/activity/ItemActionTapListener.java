/*
 * Click handler bound to a single All item at construction. On click it hands that item, with the
 * owning fragment, to AllListFragment.showJobSpace.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.model.All;

class ItemActionTapListener implements View.OnClickListener {
    private final All item;
    final AllListFragment owner;

    ItemActionTapListener(AllListFragment owner, All item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        AllListFragment.showJobSpace(owner, item);
    }
}
