/*
 * Takes the outcome of CachedListPresenter.fetch: a success is cast to JSONObject and becomes an
 * unread-count update, and a failure is passed on as text to notifyRefreshError.
 */
package com.brarerio.android.colleague.presenter;

import com.brarerio.android.colleague.data.ResultListener;

import org.json.JSONObject;

class CachedListCallback implements ResultListener {
    final CachedListPresenter presenter;

    CachedListCallback(CachedListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        presenter.updateUnreadCount((JSONObject) data);
    }

    @Override
    public void onFailure(Object data) {

        presenter.notifyRefreshError(data.toString());
    }
}
