/*
 * Passes success and failure straight to the wrapped listener. On success it also creates a
 * CMD-type send message after forwarding; nothing happens when no listener was given.
 */
package com.brarerio.android.colleague.data;

import com.hyphenate.chat.EMMessage;

class CmdMessageCallback implements ResultListener {
    private final ResultListener callback;
    final UserManager manager;

    /**
     * A null resultListener makes both callbacks do nothing.
     */
    CmdMessageCallback(UserManager userManager, ResultListener resultListener) {
        this.manager = userManager;
        this.callback = resultListener;
    }

    @Override
    public void onSuccess(Object obj) {
        if (this.callback != null) {
            this.callback.onSuccess(obj);
            EMMessage.createSendMessage(EMMessage.Type.CMD);
        }
    }

    @Override
    public void onFailure(Object obj) {
        if (this.callback != null) {
            this.callback.onFailure(obj);
        }
    }
}
