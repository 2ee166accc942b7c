/*
 * Click handler for a feed row's avatar that reads the userid of the DynamicModel at the stored
 * position and passes it to openUserSpace, which starts ActivityColleagueSpace.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.model.DynamicModel;

class DynamicUserClickListener implements View.OnClickListener {
    final DynamicFeedAdapter owner;
    private final int position;

    DynamicUserClickListener(DynamicFeedAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    public void onClick(View v) {
        String userId = ((DynamicModel) owner.items.get(this.position)).userid;
        owner.openUserSpace(userId);
    }
}
