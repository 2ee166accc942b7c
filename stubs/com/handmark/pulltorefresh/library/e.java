// Stand-in name: PullToRefresh's base view (PullToRefreshBase) under the shortened name the app's
// code uses: h() tells whether the refresh under way comes from the start (a pull-down), m() starts
// one, l() ends it, and the shortened listeners l and m are called with this view.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class e<T extends View> extends PullToRefreshBase<T> {

    public e(Context context) {
        super(context);
    }

    public e(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setOnRefreshListener(l<T> listener) {
        setListener(listener);
    }

    public final void setOnRefreshListener(m<T> listener) {
        setListener(listener);
    }

    /** True while (or after) refreshing from the start, false for a pull-up. */
    public final boolean h() {
        return getCurrentMode() == Mode.PULL_FROM_START;
    }

    /** setRefreshing(): starts a refresh from the start, as a pull-down would. */
    public final void m() {
        setRefreshing();
    }

    /** onRefreshComplete. */
    public final void l() {
        onRefreshComplete();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void callRefreshListener(boolean fromStart) {
        Object listener = getListener();
        if (listener instanceof l) {
            ((l<T>) listener).a(this);
        } else if (listener instanceof m) {
            if (fromStart) {
                ((m<T>) listener).a(this);
            } else {
                ((m<T>) listener).b(this);
            }
        } else {
            super.callRefreshListener(fromStart);
        }
    }
}
