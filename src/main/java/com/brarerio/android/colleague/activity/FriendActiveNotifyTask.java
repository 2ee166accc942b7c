package com.brarerio.android.colleague.activity;

/**
 * Posted to the UI thread so the adapter refresh happens there.
 */
class FriendActiveNotifyTask implements Runnable {
    final FriendActiveCallback parent;

    FriendActiveNotifyTask(FriendActiveCallback cb) {
        parent = cb;
    }

    @Override
    public void run() {
        parent.activity.adapter.notifyDataSetChanged();
    }
}
