/*
 * Passed to the cancel dialog alongside ConfirmCancelCallback; its onResult takes no action, so
 * that path leaves the text and the screen as they are.
 */
package com.brarerio.android.colleague.feed;

import com.brarerio.android.colleague.util.DataCallback;

class DismissCallback implements DataCallback {
    final CancelClickListener cancelListener;

    DismissCallback(CancelClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    @Override
    public void onResult(Object data) {

    }
}
