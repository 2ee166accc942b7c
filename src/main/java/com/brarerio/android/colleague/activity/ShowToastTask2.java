/*
 * Shows a long toast of the given message on the activity of its FriendActiveRequestCallback,
 * skipped once that activity is finishing.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

class ShowToastTask2 implements Runnable {
    final FriendActiveRequestCallback outer;
    private final String message;

    ShowToastTask2(FriendActiveRequestCallback out, String s) {
        outer = out;
        message = s;
    }

    @Override
    public void run() {
        if (!outer.activity.isFinishing()) {
            Toast.makeText(outer.activity,message,Toast.LENGTH_LONG).show();;
        }
    }
}
