/*
 * Shows the cancel-concern failure toast on the UI thread, skipped when the activity is finishing.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

class CancelConcernFailureTask implements Runnable {
    final CancelConcernCallback owner;

    CancelConcernFailureTask(CancelConcernCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (!owner.activity.isFinishing()) {
            Toast.makeText(owner.activity, "取消关注失败！", Toast.LENGTH_LONG).show();
        }
    }
}
