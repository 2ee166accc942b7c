/*
 * Handles the confirm button of a saved item's delete dialog. It calls uploadCollection with
 * source code "00" and the item id, then dismisses the dialog.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.model.CollectionModel;
import com.brarerio.android.colleague.util.CommonUtils;

class DeleteConfirmListener implements View.OnClickListener {
    private final CollectionModel model;
    final DeleteLongClickListener listener;

    DeleteConfirmListener(DeleteLongClickListener listener, CollectionModel model) {
        this.listener = listener;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        listener.adapter.uploadCollection("00", model.newid);
        CommonUtils.dismissAlert();

    }
}
