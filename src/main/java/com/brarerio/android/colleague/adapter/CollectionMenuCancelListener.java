/*
 * Dialog button handler built by CollectionMenuGestureListener: through that listener's owner it
 * asks the CollectionAdapter to upload code "01" for the bound item's newid, then closes the
 * shared alert.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.model.CollectionModel;
import com.brarerio.android.colleague.util.CommonUtils;

class CollectionMenuCancelListener implements View.OnClickListener {
    final CollectionMenuGestureListener owner;
    private final CollectionModel model;

    CollectionMenuCancelListener(CollectionMenuGestureListener owner, CollectionModel model) {
        this.owner = owner;
        this.model = model;
    }

    public void onClick(View view) {
        owner.owner.uploadCollection("01", this.model.newid);
        CommonUtils.dismissAlert();
    }
}
