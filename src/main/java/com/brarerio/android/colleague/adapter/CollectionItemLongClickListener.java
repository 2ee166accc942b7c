package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.model.CollectionModel;
import com.brarerio.android.colleague.util.CommonUtils;

class CollectionItemLongClickListener implements View.OnLongClickListener {
    final CollectionAdapter owner;
    private final CollectionModel model;

    CollectionItemLongClickListener(CollectionAdapter owner, CollectionModel model) {
        this.owner = owner;
        this.model = model;
    }

    /**
     * Returning true consumes the long press, so a click listener on the same view does not fire
     * when the touch ends.
     */
    public boolean onLongClick(View view) {
        CommonUtils.showTwoButtonDialog(owner.context, "分享", "删除", new DeleteCollectionListener(this, model), new CancelCollectionListener(this, model));
        return true;
    }
}
