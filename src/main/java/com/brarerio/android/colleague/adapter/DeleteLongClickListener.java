/*
 * A long press on a notice row opens a two-button dialog titled for deletion. One button does
 * nothing, through EmptyClickListener; the other runs DeleteConfirmListener for this item.
 * Returning true consumes the press.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.model.CollectionModel;
import com.brarerio.android.colleague.util.CommonUtils;

class DeleteLongClickListener implements View.OnLongClickListener {
    private final CollectionModel model;
    final CollectionAdapter adapter;

    DeleteLongClickListener(CollectionAdapter adapter, CollectionModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public boolean onLongClick(View v) {
        CommonUtils.showTwoButtonDialog(adapter.context, null, "删除",
                new EmptyClickListener(this), new DeleteConfirmListener(this, model));
        return true;
    }
}
