/*
 * Passes a progress result from FragmentDataCallback.onProgress to the fragment's onDataLoaded2 on
 * the UI thread, with no delay.
 */
package com.brarerio.android.colleague.feed;

import com.brarerio.android.colleague.model.JSONModel;

import java.util.Vector;

class DeliverListOnUiRunnable implements Runnable {
    final FragmentDataCallback callback;
    private final Object data;

    DeliverListOnUiRunnable(FragmentDataCallback callback, Object data) {
        super();
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void run() {
        // data must be a Vector; the element type is not checked by this cast.
        callback.fragment.onDataLoaded2((Vector<JSONModel>) data);
    }
}
