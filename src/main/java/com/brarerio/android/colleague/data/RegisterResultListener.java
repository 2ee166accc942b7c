/*
 * Reacts to the outcome of IM account registration. Success, or error 203, leads on to
 * loginHuanxin; every other error code only refreshes the user.
 */
package com.brarerio.android.colleague.data;

import android.util.Log;

import com.brarerio.android.colleague.callback.IntCallback;

class RegisterResultListener implements IntCallback {
    final UserManager manager;

    RegisterResultListener(UserManager userManager) {
        this.manager = userManager;
    }

    @Override
    public void onRegisterSuccess() {
        Log.i("TAG", "注册成功");
        manager.loginHuanxin();
    }

    @Override
    public void onRegisterError(int i) {
        // Code 203 is handled like success, so an existing account still proceeds to login. Codes
        // 2, 202, 205 and any other code differ only in the log text.
        if (i == 2) {
            Log.i("TAG", "网络错误");
            manager.refreshUser();
        } else if (i == 203) {
            Log.i("TAG", "用户已经存在");
            manager.loginHuanxin();
        } else if (i == 202) {
            Log.i("TAG", "没有权限，注册失败");
            manager.refreshUser();
        } else if (i == 205) {
            Log.i("TAG", "不合法的用户名");
            manager.refreshUser();
        } else {
            Log.i("TAG", "注册失败");
            manager.refreshUser();
        }
    }
}
