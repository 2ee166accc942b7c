/*
 * Forwards success and failure data unchanged to the wrapped listener and drops them when it is
 * null; the UserManager field is stored but not read here.
 */
package com.brarerio.android.colleague.data;

class PassThroughCallback2 implements ResultListener {
    final UserManager api;
    private final ResultListener callback;

    PassThroughCallback2(UserManager ds, ResultListener cb) {
        api = ds;
        callback = cb;
    }

    @Override
    public void onSuccess(Object rspData) {
        if (callback != null) {
            callback.onSuccess(rspData);
        }
    }

    @Override
    public void onFailure(Object rspData) {
        if (callback != null) {
            callback.onFailure(rspData);
        }
    }
}
