/*
 * Posted by PrivacyCallback on success. Unless the activity is already finishing, it dismisses the
 * loading indicator, shows a success toast and closes the privacy screen.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.CommonUtils;

class PrivacySaveSuccessTask implements Runnable {
    final PrivacyCallback callback;

    PrivacySaveSuccessTask(PrivacyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (!callback.activity.isFinishing()) {
            CommonUtils.dismissLoading();
            Toast.makeText(callback.activity, "更新成功", Toast.LENGTH_SHORT).show();
            callback.activity.finish();
        }
    }
}
