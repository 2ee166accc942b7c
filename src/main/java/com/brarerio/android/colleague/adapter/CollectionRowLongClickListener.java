package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.model.CollectionModel;
import com.brarerio.android.colleague.util.CommonUtils;

class CollectionRowLongClickListener implements View.OnLongClickListener {
    final CollectionAdapter owner;
    private final CollectionModel model;

    CollectionRowLongClickListener(CollectionAdapter owner, CollectionModel model) {
        this.owner = owner;
        this.model = model;
    }

    /**
     * Returning true consumes the long press, so a click listener on the same view does not fire
     * afterwards.
     */
    public boolean onLongClick(View view) {
        CommonUtils.showTwoButtonDialog(owner.context, "分享", "删除", new CollectionRowDeleteListener(this, model), new CollectionRowCancelListener(this, model));
        return true;
    }
}
