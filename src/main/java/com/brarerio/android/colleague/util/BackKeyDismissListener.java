/*
 * Makes the back key on a dialog report a null result to the supplied DataCallback, when one is
 * set.
 */
package com.brarerio.android.colleague.util;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyDismissListener implements DialogInterface.OnKeyListener {
    private final DataCallback presenter;

    BackKeyDismissListener(DataCallback presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (presenter != null) {
                presenter.onResult(null);
            }
        }
        // Returning false leaves the key unconsumed, so the dialog's own back handling still runs
        // afterwards.
        return false;
    }
}
