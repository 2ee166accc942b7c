/*
 * Last step of the delayed success path: after DelayedSuccessRunnable's wait, it hands the loaded
 * list to the fragment's onDataLoaded.
 */
package com.brarerio.android.colleague.feed;

import com.brarerio.android.colleague.model.JSONModel;

import java.util.Vector;

class DeliverListRunnable implements Runnable {
    final DelayedSuccessRunnable delayed;
    private final Object data;

    DeliverListRunnable(DelayedSuccessRunnable delayed, Object data) {
        super();
        this.delayed = delayed;
        this.data = data;
    }

    @Override
    public void run() {
        // data must be a Vector; the element type is not checked by this cast.
        delayed.callback.fragment.onDataLoaded((Vector<JSONModel>) data);
    }
}
