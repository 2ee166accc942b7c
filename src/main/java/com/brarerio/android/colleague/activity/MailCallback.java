/*
 * Receives the outcome of UserManager.updateMailInfo for ActivitySendMail. It posts a
 * MailSuccessRunnable or MailErrorRunnable to the activity's handler for the UI work.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;

class MailCallback implements ResultListener
{
    final ActivitySendMail activity;

    MailCallback(ActivitySendMail activity_) {
        this.activity = activity_;
    }

    @Override
    public void onSuccess(Object object) {

        if (!activity.isFinishing()) {
            Runnable runnable = new MailSuccessRunnable(this);
            activity.handler.post(runnable);
        }
    }

    @Override
    public void onFailure(Object object) {

        if (!activity.isFinishing()) {
            // The failure payload is cast to String, so onFailure expects an error message.
            String string = (String) object;
            Runnable runnable = new MailErrorRunnable(this, string);
            activity.handler.post(runnable);
        }
    }
}
