/*
 * Passes the outcome of the company registration request, the second step started by
 * submitEnterprise, unchanged to the presenter's EnterpriseListener.
 */
package com.brarerio.android.colleague.presenter;

import com.brarerio.android.colleague.data.ResultListener;

class EnterpriseUploadCallback implements ResultListener {
    final EnterprisePresenter presenter;

    EnterpriseUploadCallback(EnterprisePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        presenter.listener.onSuccess(data);
    }

    @Override
    public void onFailure(Object data) {
        presenter.listener.onFailure(data);
    }
}
