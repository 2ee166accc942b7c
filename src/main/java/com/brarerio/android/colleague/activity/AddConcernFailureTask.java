/*
 * Runs on the UI thread to show the add-concern failure toast, unless the activity is already
 * finishing.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

class AddConcernFailureTask implements Runnable {
    final AddConcernCallback owner;

    AddConcernFailureTask(AddConcernCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (!owner.activity.isFinishing()) {
            Toast.makeText(owner.activity, "添加关注失败！", Toast.LENGTH_LONG).show();
        }
    }
}
