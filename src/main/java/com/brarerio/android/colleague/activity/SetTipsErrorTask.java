/*
 * Runnable posted by SetTipsCallback on failure. It shows the failure text as a short toast after
 * rechecking that the activity is still not finishing.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

class SetTipsErrorTask
    implements Runnable
{
    final SetTipsCallback owner;
    private final String message;

    SetTipsErrorTask(SetTipsCallback settipscallback, String s) {
        owner = settipscallback;
        message = s;
    }

    public void run()
    {
        if(!owner.activity.isFinishing())
            Toast.makeText(owner.activity, message, Toast.LENGTH_SHORT).show();
    }
}
