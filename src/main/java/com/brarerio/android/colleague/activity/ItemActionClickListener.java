/*
 * Click handler holding one All item, captured when the listener is built. A click passes that
 * item and the fragment to AllListFragment.showJobSpace.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.model.All;

class ItemActionClickListener implements View.OnClickListener {
    private final All item;
    final AllListFragment owner;

    ItemActionClickListener(AllListFragment owner, All item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        AllListFragment.showJobSpace(owner, item);
    }
}
