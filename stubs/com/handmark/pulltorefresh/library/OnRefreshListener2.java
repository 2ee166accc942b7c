// Stand-in name: PullToRefresh's OnRefreshListener2 as some of the app's code names it (top level,
// shortened methods): a(view) on a pull-down, b(view) on a pull-up.
package com.handmark.pulltorefresh.library;

import android.view.View;

public interface OnRefreshListener2<V extends View> {
    void a(PullToRefreshBase<V> refreshView);

    void b(PullToRefreshBase<V> refreshView);
}
