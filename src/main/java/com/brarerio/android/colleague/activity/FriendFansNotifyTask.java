package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.model.FriendFans;

import java.util.Vector;

/**
 * Posted to the UI thread so the shown list is replaced and the adapter refreshed there.
 */
class FriendFansNotifyTask implements Runnable {
    final FriendFansListCallback parent;
    private final Vector<FriendFans> display;

    FriendFansNotifyTask(FriendFansListCallback cb, Vector<FriendFans> display) {
        parent = cb;
        this.display = display;
    }

    @Override
    public void run() {
        parent.activity.displayFans = display;
        parent.activity.adapter.notifyDataSetChanged();
    }
}
