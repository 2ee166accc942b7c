package com.brarerio.android.colleague.activity;

/**
 * Posted to the UI thread so the adapter refresh happens there.
 */
class FriendFansNotifyTask implements Runnable {
    final FriendFansListCallback parent;

    FriendFansNotifyTask(FriendFansListCallback cb) {
        parent = cb;
    }

    @Override
    public void run() {
        parent.activity.adapter.notifyDataSetChanged();
    }
}
