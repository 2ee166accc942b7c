package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.CommonUtils;

class LeaveMessagesRefreshTask implements Runnable {
    final LeaveMessagesCallback owner;

    LeaveMessagesRefreshTask(LeaveMessagesCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Hides the loading indicator, then redraws the list with the newly appended messages.
        CommonUtils.dismissLoading();
        owner.activity.messageAdapter.notifyDataSetChanged();
    }
}
