package com.brarerio.android.colleague.activity;

/**
 * Runnable that shows the refresh marker on the tab given by type.
 */
class MainRefreshRunnable implements Runnable {
    private final int type;
    final ActivityMain activity;

    MainRefreshRunnable(ActivityMain activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void run() {
        // Only types 0 and 1 map to a tab marker; any other type does nothing.
        if (type == 0) {
            activity.tabs.setZhixunRefreshVisiable(true);
        } else if (type == 1) {
            activity.tabs.setJihuiRefreshVisiable(true);
        }
    }
}
