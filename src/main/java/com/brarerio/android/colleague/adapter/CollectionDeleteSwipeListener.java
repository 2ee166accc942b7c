/*
 * Implements OnTouchBlankPositionListener: each onBlankTouch call ignores the MotionEvent and
 * passes the bound CollectionModel to the owning CollectionAdapter's openDetail, doing the same as
 * the tap and click listeners.
 */
package com.brarerio.android.colleague.adapter;

import android.view.MotionEvent;

import com.brarerio.android.colleague.model.CollectionModel;
import com.brarerio.android.colleague.widget.OnTouchBlankPositionListener;

class CollectionDeleteSwipeListener implements OnTouchBlankPositionListener {
    final CollectionAdapter owner;
    private final CollectionModel model;

    CollectionDeleteSwipeListener(CollectionAdapter owner, CollectionModel model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void onBlankTouch(MotionEvent motionEvent) {
        owner.openDetail(this.model);
    }
}
