/*
 * First callback of the ready-pictures dialog in ShareSubmitClickListener2: it sets mode2 to 1,
 * clears the pictures, resets state and loads the clipboard link, matching DiscardYesCallback step
 * for step.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.DataCallback;

class SubmitYesCallback implements DataCallback {
    final ShareSubmitClickListener2 listener;

    SubmitYesCallback(ShareSubmitClickListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(Object data) {
        listener.activity.mode2 = 1;
        listener.activity.clearPics();
        listener.activity.resetState();
        listener.activity.loadLinkFromClipboard();
    }
}
