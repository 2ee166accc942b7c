/*
 * Passes both outcomes straight through to the wrapped listener, skipping the call when it is
 * null; the stored UserManager is not read by this class.
 */
package com.brarerio.android.colleague.data;

class PassThroughCallbackFour implements ResultListener {
    final UserManager api;
    private final ResultListener callback;

    PassThroughCallbackFour(UserManager ds, ResultListener cb) {
        api = ds;
        callback = cb;
    }

    @Override
    public void onSuccess(Object data) {
        if (callback != null) {
            callback.onSuccess(data);
        }
    }

    @Override
    public void onFailure(Object errData) {
        if (callback != null) {
            callback.onFailure(errData);
        }
    }
}
