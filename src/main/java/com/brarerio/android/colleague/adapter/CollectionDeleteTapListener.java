/*
 * Click handler that forwards the CollectionModel bound at construction to the owning
 * CollectionAdapter's openDetail; the clicked view is not read, so the same item opens on every
 * click.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.model.CollectionModel;

class CollectionDeleteTapListener implements View.OnClickListener {
    final CollectionAdapter owner;
    private final CollectionModel model;

    CollectionDeleteTapListener(CollectionAdapter owner, CollectionModel model) {
        this.owner = owner;
        this.model = model;
    }

    public void onClick(View view) {
        owner.openDetail(this.model);
    }
}
