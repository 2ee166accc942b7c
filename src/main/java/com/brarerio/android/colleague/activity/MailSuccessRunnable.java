/*
 * Completes a successful send on ActivitySendMail, only while it is not finishing. It hides the
 * loading indicator, toasts a success notice, clears isSending and finishes the activity.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.CommonUtils;

class MailSuccessRunnable implements Runnable
{
    final MailCallback adapter;

    MailSuccessRunnable(MailCallback adapter_) {
        this.adapter = adapter_;
    }

    @Override
    public void run() {
        if (!adapter.activity.isFinishing()) {
            CommonUtils.dismissLoading();
            Toast.makeText(adapter.activity, "投递成功！", Toast.LENGTH_SHORT).show();
            adapter.activity.isSending = false;
            adapter.activity.finish();
        }
    }
}
