// Stand-in name: PullToRefresh's OnRefreshListener under the shortened name the app's code uses;
// a(view) is called for a pull from either end (view.h() tells which).
package com.handmark.pulltorefresh.library;

import android.view.View;

public interface l<V extends View> {
    void a(e<V> refreshView);
}
