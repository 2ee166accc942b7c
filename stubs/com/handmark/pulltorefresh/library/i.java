// Stand-in name: PullToRefresh's Mode (PullToRefreshBase.Mode) under the name i the app's code
// uses; f is the pull-down-only mode (PULL_FROM_START).
package com.handmark.pulltorefresh.library;

public final class i {
    public static final PullToRefreshBase.Mode DISABLED = PullToRefreshBase.Mode.DISABLED;
    public static final PullToRefreshBase.Mode PULL_FROM_START = PullToRefreshBase.Mode.PULL_FROM_START;
    public static final PullToRefreshBase.Mode PULL_FROM_END = PullToRefreshBase.Mode.PULL_FROM_END;
    public static final PullToRefreshBase.Mode BOTH = PullToRefreshBase.Mode.BOTH;
    public static final PullToRefreshBase.Mode f = PullToRefreshBase.Mode.PULL_FROM_START;

    private i() {
    }
}
