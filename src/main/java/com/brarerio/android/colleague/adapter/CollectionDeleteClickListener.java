/*
 * Click handler that passes the CollectionModel fixed at construction to the owning
 * CollectionAdapter's openDetail; the clicked view is never read, so every click acts on that one
 * item.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.model.CollectionModel;

class CollectionDeleteClickListener implements View.OnClickListener {
    final CollectionAdapter owner;
    private final CollectionModel model;

    CollectionDeleteClickListener(CollectionAdapter owner, CollectionModel model) {
        this.owner = owner;
        this.model = model;
    }

    public void onClick(View view) {
        owner.openDetail(this.model);
    }
}
