/*
 * Click handler for a feed row's picture: when clicked it fetches the DynamicModel at the stored
 * position from the adapter's items and passes it to openDynamicDetail.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.model.DynamicModel;

class DynamicImageClickListener implements View.OnClickListener {
    final DynamicFeedAdapter owner;
    private final int position;

    DynamicImageClickListener(DynamicFeedAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    public void onClick(View v) {
        DynamicModel dynamic = (DynamicModel) owner.items.get(this.position);
        owner.openDynamicDetail(dynamic);
    }
}
