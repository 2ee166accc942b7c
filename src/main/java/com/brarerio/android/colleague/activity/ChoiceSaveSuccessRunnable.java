/*
 * Posted to the activity's handler after a single-choice save succeeds. Unless the activity is
 * finishing, it dismisses the loading indicator and toasts a fixed success message.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.CommonUtils;

class ChoiceSaveSuccessRunnable implements Runnable {
    final SingleChoiceSaveCallback callback;

    ChoiceSaveSuccessRunnable(SingleChoiceSaveCallback callback) {
        this.callback = callback;
    }

    public void run() {
        if(callback.field.activity.isFinishing()) return;
        //保存完毕，弹出提示信息
        CommonUtils.dismissLoading();
        Toast.makeText(callback.field.activity, "保存成功！", Toast.LENGTH_SHORT).show();
    }
}
