/*
 * Second callback of the ready-pictures dialog in ShareToggleClickListener; onResult does nothing,
 * so picture mode and its pictures stay unchanged.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.DataCallback;

class ToggleConfirmNoCallback implements DataCallback {
    final ShareToggleClickListener listener;

    ToggleConfirmNoCallback(ShareToggleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(Object data) {

    }
}
