/*
 * Posted to the activity's handler when a single-choice save fails. Unless the activity is
 * finishing, it dismisses the loading indicator and shows the error message in a short toast.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.CommonUtils;

class ChoiceSaveErrorRunnable implements Runnable {
    private final String message;
    final SingleChoiceSaveCallback callback;

    ChoiceSaveErrorRunnable(SingleChoiceSaveCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    public void run() {
        if (callback.field.activity.isFinishing()) return;
        //保存失败，弹出错误信息
        CommonUtils.dismissLoading();
        Toast.makeText(callback.field.activity, message, Toast.LENGTH_SHORT).show();
    }
}
