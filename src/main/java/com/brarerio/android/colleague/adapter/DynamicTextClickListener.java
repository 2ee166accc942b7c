/*
 * Click handler for the text shown in place of a feed picture; like the picture handler, it looks
 * up the DynamicModel at its position when clicked and hands it to openDynamicDetail.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.model.DynamicModel;

class DynamicTextClickListener implements View.OnClickListener {
    final DynamicFeedAdapter owner;
    private final int position;

    DynamicTextClickListener(DynamicFeedAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    public void onClick(View v) {
        DynamicModel dynamic = (DynamicModel) owner.items.get(this.position);
        owner.openDynamicDetail(dynamic);
    }
}
