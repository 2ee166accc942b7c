/*
 * Handles the image-upload step of enterprise registration. On success it keeps the returned URLs
 * on the presenter, stores them through AppConfig under pic and starts submitEnterprise; on
 * failure it reports straight to the presenter's listener.
 */
package com.brarerio.android.colleague.presenter;

import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.data.ResultListener;

import org.json.JSONException;
import org.json.JSONObject;

class EnterpriseImageCallback implements ResultListener {
    final EnterprisePresenter presenter;

    EnterpriseImageCallback(EnterprisePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        JSONObject jobj = (JSONObject) data;

        //获取urls的值
        try {
            // If urls is missing, the JSONException is printed, and neither the submit step nor
            // the listener runs.
            presenter.keyword = (String) jobj.get("urls");

            if (presenter.keyword != null) {
                AppConfig.saveString(presenter.context, "pic", presenter.keyword);
                presenter.submitEnterprise();
            }

        } catch (JSONException e1) {
            e1.printStackTrace();
        }

    }

    @Override
    public void onFailure(Object data) {
        presenter.listener.onFailure(data);
    }
}
