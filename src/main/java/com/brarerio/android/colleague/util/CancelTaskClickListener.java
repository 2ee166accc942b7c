/*
 * On click, it sends a null result to the callback, then cancels and clears the shared
 * CommonUtils.customDialog.
 */
package com.brarerio.android.colleague.util;

import android.view.View;

class CancelTaskClickListener implements android.view.View.OnClickListener {

    private final DataCallback presenter;

    CancelTaskClickListener(DataCallback callback) {
        this.presenter = callback;
    }

    @Override
    public void onClick(View v) {
        if (presenter != null) {
            presenter.onResult(null);
        }
        if (CommonUtils.customDialog != null) {
            // Exceptions from cancel are ignored, and the field is set to null only when cancel
            // returns normally.
            try {
                CommonUtils.customDialog.cancel();
                CommonUtils.customDialog = null;
            } catch (Exception e) {
                
            }
        }
    }

}
