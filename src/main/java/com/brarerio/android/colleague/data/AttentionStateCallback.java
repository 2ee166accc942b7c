/*
 * Turns a raw JSON response into the result an attention action's listener expects. Code "04"
 * reports success with no value, and any other code reports the response's "attentionstate"
 * string. Cast or parse errors, such as a missing key, become failures that carry the exception,
 * and upstream failures pass through unchanged.
 */
package com.brarerio.android.colleague.data;

import org.json.JSONObject;

class AttentionStateCallback implements ResultListener {
    final UserManager api;
    private final String actionCode;
    private final ResultListener callback;

    AttentionStateCallback(UserManager ds, String actCode, ResultListener cb) {
        api = ds;
        actionCode = actCode;
        callback = cb;
    }

    @Override
    public void onSuccess(Object rspData) {
        try {
            JSONObject obj = (JSONObject) rspData;
            // A null actionCode throws here and is reported as a failure by the catch below.
            if (actionCode.equals("04")) {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            } else {
                String attstate = obj.getString("attentionstate");
                if (callback != null) {
                    callback.onSuccess(attstate);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            if (callback != null) {
                callback.onFailure(ex);
            }
        }
    }

    @Override
    public void onFailure(Object rspData) {
        if (callback != null) {
            callback.onFailure(rspData);
        }
    }
}
