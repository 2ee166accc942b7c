/*
 * Runs when the user confirms the discard dialog opened by CancelClickListener, and leaves the
 * screen through the activity's back handling.
 */
package com.brarerio.android.colleague.feed;

import com.brarerio.android.colleague.util.DataCallback;

class ConfirmCancelCallback implements DataCallback {
    final CancelClickListener cancelListener;

    ConfirmCancelCallback(CancelClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    @Override
    public void onResult(Object data) {
        cancelListener.f.getActivity().onBackPressed();
    }
}
