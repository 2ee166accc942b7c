/*
 * After the request succeeds, calls changeZjStatus on the current user, if there is one, then
 * reports success with null; failures are forwarded as text.
 */
package com.brarerio.android.colleague.data;

import com.brarerio.android.colleague.model.User;

class ZjStatusCallback implements ResultListener {
    private final ResultListener callback;
    final UserManager manager;

    ZjStatusCallback(UserManager userManager, ResultListener resultListener) {
        this.manager = userManager;
        this.callback = resultListener;
    }

    @Override
    public void onSuccess(Object obj) {
        // Reads the user through the singleton rather than the manager field.
        User user = UserManager.getInstance().getUser();
        if (user != null) {
            // The local status changes only on success, so a failed request leaves it as it was.
            user.changeZjStatus();
        }
        if (this.callback != null) {
            this.callback.onSuccess(null);
        }
    }

    @Override
    public void onFailure(Object obj) {
        if (this.callback != null) {
            this.callback.onFailure(obj.toString());
        }
    }
}
