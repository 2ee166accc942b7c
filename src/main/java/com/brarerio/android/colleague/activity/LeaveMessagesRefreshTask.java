/*
 * Applies a parsed batch of leave messages on the UI thread, adding them to the activity's message
 * list rather than replacing it.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.model.LeaveMsg;
import com.brarerio.android.colleague.util.CommonUtils;

import java.util.List;

class LeaveMessagesRefreshTask implements Runnable {
    final LeaveMessagesCallback owner;
    private final List<LeaveMsg> received;

    LeaveMessagesRefreshTask(LeaveMessagesCallback owner, List<LeaveMsg> received) {
        this.owner = owner;
        this.received = received;
    }

    @Override
    public void run() {
        // Hides the loading indicator, then appends the new messages and redraws the list.
        CommonUtils.dismissLoading();
        owner.activity.messages.addAll(received);
        // The adapter has to be notified after the list changes, or it keeps showing the old rows.
        owner.activity.messageAdapter.notifyDataSetChanged();
    }
}
