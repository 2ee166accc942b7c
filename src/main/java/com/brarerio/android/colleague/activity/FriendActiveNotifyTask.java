package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.model.FriendActive;

import java.util.List;

/**
 * Posted to the UI thread so the rows are appended and the adapter refreshed there.
 */
class FriendActiveNotifyTask implements Runnable {
    final FriendActiveCallback parent;
    private final List<FriendActive> received;

    FriendActiveNotifyTask(FriendActiveCallback cb, List<FriendActive> received) {
        parent = cb;
        this.received = received;
    }

    @Override
    public void run() {
        parent.activity.friendActives.addAll(received);
        parent.activity.adapter.notifyDataSetChanged();
    }
}
