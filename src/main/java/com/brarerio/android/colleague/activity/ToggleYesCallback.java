package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.DataCallback;

/**
 * Enters picture mode. Unlike the no-dialog path, it also empties the title field; it drops the
 * link the click kept.
 */
class ToggleYesCallback implements DataCallback {
    final ShareToggleClickListener listener;

    ToggleYesCallback(ShareToggleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(Object data) {
        listener.activity.mode2 = 2;
        listener.activity.resetState();
        listener.activity.titleEdit.setText("");
        listener.activity.linkText.setText("");
    }
}
