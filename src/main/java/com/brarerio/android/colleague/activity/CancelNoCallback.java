/*
 * Second callback of the ready-link dialog in ShareSubmitClickListener2; onResult does nothing, so
 * mode2 and the link stay unchanged.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.DataCallback;

class CancelNoCallback implements DataCallback {
    final ShareSubmitClickListener2 listener;

    CancelNoCallback(ShareSubmitClickListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(Object data) {

    }
}
