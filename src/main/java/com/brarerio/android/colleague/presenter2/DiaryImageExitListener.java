/*
 * Callback for the diary picture prompt that finishes the presenter's activity, ignoring its
 * argument. It needs the activity still attached.
 */
package com.brarerio.android.colleague.presenter2;

import com.brarerio.android.colleague.util.DataCallback;

class DiaryImageExitListener implements DataCallback {
    final DiaryPresenter presenter;

    DiaryImageExitListener(DiaryPresenter presenter) {
	this.presenter = presenter;
    }

    @Override
    public void onResult(Object t) {
	presenter.activity.finish();
    }

}
