/*
 * Callback for the stay choice of the diary prompt. It does nothing, so the activity and its
 * content remain.
 */
package com.brarerio.android.colleague.presenter2;

import com.brarerio.android.colleague.util.DataCallback;

class DiaryStayListener implements DataCallback {

    final DiaryPresenter presenter;

    DiaryStayListener(DiaryPresenter presenter) {
	this.presenter = presenter;
    }
    @Override
    public void onResult(Object t) {
    }

}
