/*
 * LongPressListener that, on each gesture, opens a two button dialog labelled "分享" and "删除" in the
 * adapter's context. It passes a CollectionMenuDeleteListener, which shares the item, and a
 * CollectionMenuCancelListener, which uploads code "01". Both hold this listener's
 * CollectionModel.
 */
package com.brarerio.android.colleague.adapter;

import android.view.MotionEvent;

import com.brarerio.android.colleague.model.CollectionModel;
import com.brarerio.android.colleague.util.CommonUtils;
import com.brarerio.android.colleague.widget.LongPressListener;

class CollectionMenuGestureListener implements LongPressListener {
    final CollectionAdapter owner;
    private final CollectionModel model;

    CollectionMenuGestureListener(CollectionAdapter owner, CollectionModel model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void onGesture(MotionEvent motionEvent) {
        CommonUtils.showTwoButtonDialog(owner.context, "分享", "删除", new CollectionMenuDeleteListener(this, this.model), new CollectionMenuCancelListener(this, this.model));
    }
}
