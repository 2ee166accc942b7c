/*
 * First callback of the discard-pictures dialog in ShareSubmitClickListener2: it sets mode2 to 1,
 * clears the pictures, resets state and loads a link from the clipboard, the same four steps as
 * the branch without a dialog.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.DataCallback;

class DiscardYesCallback implements DataCallback {
    final ShareSubmitClickListener2 listener;

    DiscardYesCallback(ShareSubmitClickListener2 listener) {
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
