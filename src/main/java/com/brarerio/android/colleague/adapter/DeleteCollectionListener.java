/*
 * Dialog button handler built by CollectionItemLongClickListener: it calls the CollectionAdapter's
 * shareArticle with that adapter's context and the bound CollectionModel, then dismisses the
 * shared alert. It is paired with CancelCollectionListener in the same dialog.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.model.CollectionModel;
import com.brarerio.android.colleague.util.CommonUtils;

class DeleteCollectionListener implements View.OnClickListener {
    final CollectionItemLongClickListener owner;
    private final CollectionModel model;

    DeleteCollectionListener(CollectionItemLongClickListener owner, CollectionModel model) {
        this.owner = owner;
        this.model = model;
    }

    public void onClick(View view) {
        owner.owner.shareArticle(owner.owner.context, this.model);
        CommonUtils.dismissAlert();
    }
}
