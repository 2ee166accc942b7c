/*
 * Callback for the stay choice of the share prompt. It does nothing, so the activity and its
 * content remain.
 */
package com.brarerio.android.colleague.presenter2;

import com.brarerio.android.colleague.util.DataCallback;

class ShareStayListener implements DataCallback {

    final SharePresenter presenter;

    ShareStayListener(SharePresenter presenter) {
	this.presenter = presenter;
    }
    @Override
    public void onResult(Object t) {
    }

}
