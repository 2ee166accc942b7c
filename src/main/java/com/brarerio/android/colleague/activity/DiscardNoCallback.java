/*
 * Second callback of the discard-pictures dialog in ShareSubmitClickListener2; onResult does
 * nothing, so mode2 and the pictures stay as they were.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.DataCallback;

class DiscardNoCallback implements DataCallback {
    final ShareSubmitClickListener2 listener;

    DiscardNoCallback(ShareSubmitClickListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(Object data) {

    }
}
