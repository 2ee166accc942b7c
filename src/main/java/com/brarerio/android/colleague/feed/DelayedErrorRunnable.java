/*
 * Runs on the UI thread and holds back a load error until at least one second has passed since the
 * fragment's lastLoadTime, then posts DeliverErrorRunnable.
 */
package com.brarerio.android.colleague.feed;

import android.os.Handler;

class DelayedErrorRunnable implements Runnable {
    final FragmentDataCallback callback;
    private final Object data;

    DelayedErrorRunnable(FragmentDataCallback callback, Object data) {
        super();
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void run() {
        // 距上次加载不足1秒时,延迟到满1秒再回调
        long delta = 1000L - (System.currentTimeMillis() - ((JsonListFragment) callback.fragment).lastLoadTime);
        // E.g. a load 300 ms ago gives a 700 ms delay; one 1500 ms ago gives -500, which is
        // clamped to 0 so delivery is immediate.
        if (delta < 0) {
            delta = 0;
        }
        new Handler().postDelayed(new DeliverErrorRunnable(this, data), delta);
    }
}
