/*
 * Finishes UserInfoPresenter.loadUserInfo: the response's data object is bound into the
 * presenter's userInfo, and the result is stored back and handed to onUserInfoLoaded. Failures go
 * to onDataLoaded instead.
 */
package com.brarerio.android.colleague.presenter;

import android.util.Log;

import com.brarerio.android.colleague.data.JsonModelBinder;
import com.brarerio.android.colleague.data.ResultListener;

import org.json.JSONException;
import org.json.JSONObject;

class UserInfoCallback implements ResultListener {
    final UserInfoPresenter presenter;

    UserInfoCallback(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {

        JSONObject jTemp = (JSONObject) data;
        Log.i("Tag123", data + "--");
        try {
            // A response without a data object prints the error and notifies no listener.
            JSONObject dataObj = jTemp.getJSONObject("data");
            presenter.userInfo = JsonModelBinder.bindFields(presenter.userInfo, dataObj);
            presenter.listener.onUserInfoLoaded(presenter.userInfo);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(Object data) {
        presenter.listener.onDataLoaded(data);
    }
}
