/*
 * First callback of the dialog ShareSubmitClickListener2 shows when mode2 is 1 and a link is
 * ready: it sets mode2 to 0, then calls resetState.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.DataCallback;

class CancelYesCallback implements DataCallback {
    final ShareSubmitClickListener2 listener;

    CancelYesCallback(ShareSubmitClickListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(Object data) {
        listener.activity.mode2 = 0;
        listener.activity.resetState();
    }
}
