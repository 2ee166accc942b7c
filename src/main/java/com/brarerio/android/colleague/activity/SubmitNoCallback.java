/*
 * Second callback of the ready-pictures dialog in ShareSubmitClickListener2; onResult does
 * nothing, so picture mode and its pictures stay.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.DataCallback;

class SubmitNoCallback implements DataCallback {
    final ShareSubmitClickListener2 listener;

    SubmitNoCallback(ShareSubmitClickListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(Object data) {

    }
}
