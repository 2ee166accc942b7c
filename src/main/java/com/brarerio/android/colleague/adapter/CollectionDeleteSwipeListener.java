package com.brarerio.android.colleague.adapter;

import android.view.MotionEvent;

import com.brarerio.android.colleague.model.CollectionModel;
import com.brarerio.android.colleague.widget.BlankTouchListener;

class CollectionDeleteSwipeListener implements BlankTouchListener {
    final ContentAdapter owner;
    private final CollectionModel model;

    CollectionDeleteSwipeListener(ContentAdapter owner, CollectionModel model) {
        this.owner = owner;
        this.model = model;
    }

    /**
     * Any gesture reported here opens the model's detail; the MotionEvent itself is never read.
     */
    @Override
    public void onGesture(MotionEvent motionEvent) {
        ContentAdapter.openDetailOf(owner, this.model);
    }
}
