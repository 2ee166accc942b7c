/*
 * Runnable that shows a short toast with a fixed message on the holder's activity, skipping it
 * once that activity is finishing.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

class ToastRunnable2 implements Runnable {
    final AuthOrgCallback5 holder;
    private final String message;
    ToastRunnable2(AuthOrgCallback5 holder,String message){
        this.holder =holder;
        this.message =message;
    }
    @Override
    public void run() {
        if (!holder.activity.isFinishing()) {
            Toast.makeText(holder.activity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
