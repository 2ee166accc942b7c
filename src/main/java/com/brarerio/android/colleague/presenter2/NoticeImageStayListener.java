/*
 * Callback for the stay choice of the notice picture prompt. It does nothing, so the activity
 * stays open.
 */
package com.brarerio.android.colleague.presenter2;

import com.brarerio.android.colleague.util.DataCallback;

class NoticeImageStayListener implements DataCallback {
    final NoticePresenter presenter;

    NoticeImageStayListener(NoticePresenter presenter) {
	this.presenter = presenter;
    }

    @Override
    public void onResult(Object t) {
    }

}
