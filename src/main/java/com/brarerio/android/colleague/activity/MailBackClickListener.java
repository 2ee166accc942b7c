/*
 * Closes ActivitySendMail when its back control is tapped, skipping the call if the activity is
 * already finishing.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * 简历投递页面返回
 */
class MailBackClickListener implements View.OnClickListener
{
    final ActivitySendMail activity;

    MailBackClickListener(ActivitySendMail activity_) {
        this.activity = activity_;
    }

    @Override
    public void onClick(View v) {

        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
