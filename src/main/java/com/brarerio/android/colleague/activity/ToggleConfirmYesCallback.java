/*
 * First callback of the ready-pictures dialog in ShareToggleClickListener: it sets mode2 to 0,
 * clears the pictures, resets state and then empties titleEdit, which the branch without a prompt
 * leaves as it is.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.DataCallback;

class ToggleConfirmYesCallback implements DataCallback {
    final ShareToggleClickListener listener;

    ToggleConfirmYesCallback(ShareToggleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(Object data) {
        listener.activity.mode2 = 0;
        listener.activity.clearPics();
        listener.activity.resetState();
        listener.activity.titleEdit.setText("");
    }
}
