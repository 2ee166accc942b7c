/*
 * Every callback only writes to the log under the tag "TAG": success with the manager's
 * hxUsername, failure with the SDK's code and message, and progress with its value and status.
 * Nothing is retried, and no state or UI changes.
 */
package com.brarerio.android.colleague.data;

import android.util.Log;

import com.hyphenate.EMCallBack;

/**
 * Result of the chat login that follows the chat registration (RegisterResultListener). The chat
 * SDK reports here; the outcome is only logged, as the registration steps are.
 */
class HuanxinLoginCallback implements EMCallBack {
    final UserManager manager;

    HuanxinLoginCallback(UserManager userManager) {
        this.manager = userManager;
    }

    @Override
    public void onSuccess() {
        Log.i("TAG", "登录环信成功：" + manager.hxUsername);
    }

    @Override
    public void onError(int code, String message) {
        Log.i("TAG", "登录环信失败：" + code + " " + message);
    }

    @Override
    public void onProgress(int progress, String status) {
        Log.i("TAG", "登录环信中：" + progress + " " + status);
    }
}
