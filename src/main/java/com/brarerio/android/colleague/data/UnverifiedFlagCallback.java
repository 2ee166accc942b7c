/*
 * Extracts the "unverfiycomflg" string from a JSON response and passes null on success when the
 * key is absent. A cast or read error becomes a failure carrying the exception's text. Upstream
 * failures are passed on as their toString value.
 */
package com.brarerio.android.colleague.data;

import org.json.JSONObject;

class UnverifiedFlagCallback implements ResultListener {
    final UserManager api;
    private final ResultListener callback;

    UnverifiedFlagCallback(UserManager ds, ResultListener cb) {
        api = ds;
        callback = cb;
    }

    @Override
    public void onSuccess(Object rspData) {
        try {
            JSONObject obj = (JSONObject) rspData;
            String flag = obj.has("unverfiycomflg") ? obj.getString("unverfiycomflg") : null;
            if (callback != null) {
                callback.onSuccess(flag);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            if (callback != null) {
                callback.onFailure(ex.toString());
            }
        }
    }

    @Override
    public void onFailure(Object rspData) {
        if (callback != null) {
            callback.onFailure(rspData.toString());
        }
    }
}
