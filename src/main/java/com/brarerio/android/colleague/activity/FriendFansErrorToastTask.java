/*
 * Shows the user-lookup failure message as a long toast unless the activity is finishing;
 * concatenation makes a null message appear as the text null.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

class FriendFansErrorToastTask implements Runnable {
    final FriendFansUserCallback parent;
    private final String m;

    FriendFansErrorToastTask(FriendFansUserCallback cb, String msg) {
        parent = cb;
        m = msg;
    }

    @Override
    public void run() {
        if (!parent.activity.isFinishing()){
            Toast.makeText(parent.activity, m + " ", Toast.LENGTH_LONG).show();
        }
    }
}
