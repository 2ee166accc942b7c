/*
 * Passes a dialog click to the wrapped listener, but hands it the dialog given at construction
 * instead of the one received; with no listener, clicks do nothing.
 */
package com.brarerio.android.colleague.util;

import android.content.DialogInterface;

class DialogClickWrapper implements DialogInterface.OnClickListener {
    private final DialogInterface dialog;
    private final DialogInterface.OnClickListener listener;

    DialogClickWrapper(DialogInterface.OnClickListener listener, DialogInterface dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        if (listener != null) {
            listener.onClick(dialog, arg1);
        }
    }

}
