package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.DataCallback;

/**
 * "No" keeps link mode and its link text.
 */
class ToggleNoCallback implements DataCallback {
    final ShareToggleClickListener listener;

    ToggleNoCallback(ShareToggleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(Object data) {

    }
}
