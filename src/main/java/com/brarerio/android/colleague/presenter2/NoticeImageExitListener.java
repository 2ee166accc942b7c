/*
 * Callback for the notice picture prompt that finishes the presenter's activity, ignoring its
 * argument. It needs the activity still attached.
 */
package com.brarerio.android.colleague.presenter2;

import com.brarerio.android.colleague.util.DataCallback;

class NoticeImageExitListener implements DataCallback {
    final NoticePresenter presenter;

    NoticeImageExitListener(NoticePresenter presenter) {
	this.presenter = presenter;
    }

    @Override
    public void onResult(Object t) {
	presenter.activity.finish();
    }

}
