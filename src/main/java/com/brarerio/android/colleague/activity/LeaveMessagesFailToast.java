/*
 * Runnable that shows a long load-error toast on the activity held by LeaveMessagesCallback; as a
 * toast it must be posted to the main thread.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

class LeaveMessagesFailToast implements Runnable {
    final LeaveMessagesCallback owner;

    LeaveMessagesFailToast(LeaveMessagesCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Toast.makeText(owner.activity, "加载数据错误", Toast.LENGTH_LONG).show();
    }
}
