/*
 * Adapts request results for PagedListPresenter: success data is cast to JSONObject for
 * handleResponse, and failure data is turned into text with toString for handleError.
 */
package com.brarerio.android.colleague.presenter;

import com.brarerio.android.colleague.data.ResultListener;

import org.json.JSONObject;

class PagedListCallback implements ResultListener {
    final PagedListPresenter presenter;

    PagedListCallback(PagedListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        presenter.handleResponse((JSONObject) data);
    }

    @Override
    public void onFailure(Object data) {
        presenter.handleError(data.toString());
    }
}
