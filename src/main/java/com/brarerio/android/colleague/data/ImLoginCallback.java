/*
 * Reports the result of an IM login. On success it passes on the user name given at construction,
 * not the reply, and any failure becomes one fixed message.
 */
package com.brarerio.android.colleague.data;

class ImLoginCallback implements ResultListener {
    private final ResultListener callback;
    final UserManager manager;
    private final String userName;

    ImLoginCallback(UserManager userManager, ResultListener resultListener, String str) {
        this.manager = userManager;
        this.callback = resultListener;
        this.userName = str;
    }

    @Override
    public void onSuccess(Object obj) {
        if (this.callback != null) {
            this.callback.onSuccess(this.userName);
        }
    }

    @Override
    public void onFailure(Object obj) {
        // The failure value must be an Integer, or this cast throws before the listener is called.
        Integer errorCode = (Integer) obj;
        if (this.callback != null) {
            this.callback.onFailure("登录im系统出错");
        }
    }
}
