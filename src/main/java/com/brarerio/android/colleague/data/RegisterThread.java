/*
 * On its own thread, sets the manager's hxUsername to the colleague user's id and hxPassword to
 * the md5 of that id. It then reports success to the IntCallback, which RegisterResultListener
 * turns into an IM login.
 */
package com.brarerio.android.colleague.data;

import com.hyphenate.exceptions.HyphenateException;
import com.brarerio.android.colleague.callback.IntCallback;
import com.brarerio.android.colleague.util.CommonUtils;

class RegisterThread extends Thread {
    private final IntCallback listener;
    final UserManager manager;

    RegisterThread(UserManager userManager, IntCallback intCallback) {
        this.manager = userManager;
        this.listener = intCallback;
    }

    @Override
    public void run() {
        try {
            manager.hxUsername = manager.colleagueUser.getUserid();
            manager.hxPassword = CommonUtils.md5(manager.colleagueUser.getUserid());
            this.listener.onRegisterSuccess();
        } catch (Exception e) {
            if (e instanceof HyphenateException) {
                e.printStackTrace();
                this.listener.onRegisterError(((HyphenateException) e).getErrorCode());
            }
        }
    }
}
