/*
 * Reports a failed send on ActivitySendMail. It hides the loading indicator, toasts the error text
 * and clears isSending, so SendMailClickListener3 accepts another tap.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.CommonUtils;

class MailErrorRunnable implements Runnable
{
    final MailCallback adapter;
    private final String string;

    MailErrorRunnable(MailCallback adapter_, String string) {
        this.adapter = adapter_;
        this.string = string;
    }

    @Override
    public void run() {
        if (!adapter.activity.isFinishing()) {
            CommonUtils.dismissLoading();
            Toast.makeText(adapter.activity, string, Toast.LENGTH_SHORT).show();
            adapter.activity.isSending = false;
        }
    }
}
