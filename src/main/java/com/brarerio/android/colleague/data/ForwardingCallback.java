/*
 * Relays onSuccess and onFailure unchanged to the listener given at construction and does nothing
 * when that listener is null. The UserManager reference is stored but not read here.
 */
package com.brarerio.android.colleague.data;

class ForwardingCallback implements ResultListener {
    private final ResultListener callback;
    final UserManager manager;

    ForwardingCallback(UserManager userManager, ResultListener resultListener) {
        this.manager = userManager;
        this.callback = resultListener;
    }

    @Override
    public void onSuccess(Object obj) {
        if (this.callback != null) {
            this.callback.onSuccess(obj);
        }
    }

    @Override
    public void onFailure(Object obj) {
        if (this.callback != null) {
            this.callback.onFailure(obj);
        }
    }
}
