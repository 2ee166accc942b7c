/*
 * Click handler for a dialog built by CollectionItemLongClickListener: it logs the adapter's sfrm
 * value beside the item's newid, asks the owning CollectionAdapter to upload code "02" for that
 * newid, then closes the shared alert.
 */
package com.brarerio.android.colleague.adapter;

import android.util.Log;
import android.view.View;

import com.brarerio.android.colleague.model.CollectionModel;
import com.brarerio.android.colleague.util.CommonUtils;

class CancelCollectionListener implements View.OnClickListener {
    final CollectionItemLongClickListener owner;
    private final CollectionModel model;

    CancelCollectionListener(CollectionItemLongClickListener owner, final CollectionModel model) {
        this.owner = owner;
        this.model = model;
    }

    public void onClick(View view) {
        Log.i("Tag123", owner.owner.sfrm + "--" + this.model.newid);
        owner.owner.uploadCollection("02", this.model.newid);
        CommonUtils.dismissAlert();
    }
}
