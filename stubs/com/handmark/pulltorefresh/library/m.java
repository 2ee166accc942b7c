// Stand-in name: PullToRefresh's OnRefreshListener2 under the shortened name the app's code uses;
// a(view) on a pull-down, b(view) on a pull-up.
package com.handmark.pulltorefresh.library;

import android.view.View;

public interface m<V extends View> {
    void a(e<V> refreshView);

    void b(e<V> refreshView);
}
