/*
 * Callback for the stay choice of the notice prompt. It does nothing, so the activity and its
 * content remain.
 */
package com.brarerio.android.colleague.presenter2;

import com.brarerio.android.colleague.util.DataCallback;

class NoticeStayListener implements DataCallback {

    final NoticePresenter presenter;

    NoticeStayListener(NoticePresenter presenter) {
	this.presenter = presenter;
    }
    @Override
    public void onResult(Object t) {
    }

}
