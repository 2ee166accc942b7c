/*
 * Dialog callback that finishes the notice presenter's activity whatever result arrives. It needs
 * that activity still attached.
 */
package com.brarerio.android.colleague.presenter2;

import com.brarerio.android.colleague.util.DataCallback;

class NoticeExitListener implements DataCallback {
    final NoticePresenter presenter;

    NoticeExitListener(NoticePresenter presenter) {
	this.presenter = presenter;
    }

    @Override
    public void onResult(Object t) {
	presenter.activity.finish();
    }
}
