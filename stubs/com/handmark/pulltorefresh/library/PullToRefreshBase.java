// Stand-in for PullToRefresh (not served): a vertical layout that wraps the real scrolling view,
// keeps a Mode (which ends may be pulled), and calls the refresh listeners when the user pulls past
// the top or the bottom, or when code asks for a refresh (setRefreshing, pullDownToRefresh,
// pullUpToRefresh). A one-line header shows while refreshing until onRefreshComplete.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        public boolean permitsPullToRefresh() {
            return this != DISABLED;
        }

        public boolean showHeaderLoadingLayout() {
            return this == PULL_FROM_START || this == BOTH;
        }

        public boolean showFooterLoadingLayout() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** The labels of the refresh header. */
    public class LoadingLayoutProxy {
        public void setLastUpdatedLabel(CharSequence label) {
            // Only the header shows this label; the library's default proxy sets it on the header
            // and footer alike.
            mLastUpdatedLabel = label;
            updateHeader();
        }
    }

    private final T mRefreshableView;
    private final TextView mHeaderView;
    private final TextView mFooterView;
    private final LoadingLayoutProxy mLoadingLayoutProxy = new LoadingLayoutProxy();
    private Mode mMode = Mode.PULL_FROM_START;
    private Mode mCurrentMode = Mode.PULL_FROM_START;
    private boolean mRefreshing;
    private final CharSequence mRefreshingLabel = "正在刷新...";
    private CharSequence mLastUpdatedLabel;
    /** The one refresh listener; setting another kind replaces it. */
    private Object mListener;
    private float mDownY;
    private boolean mTracking;

    public PullToRefreshBase(Context context) {
        this(context, (AttributeSet) null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mHeaderView = makeLoadingView(context);
        mFooterView = makeLoadingView(context);
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mHeaderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private static TextView makeLoadingView(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setVisibility(GONE);
        return view;
    }

    /** Makes the wrapped view (a ListView, a ScrollView...). */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the wrapped view shows its first row at the top. */
    protected abstract boolean isReadyForPullStart();

    /** Whether the wrapped view shows its last row at the bottom. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final LoadingLayoutProxy getLoadingLayoutProxy() {
        return mLoadingLayoutProxy;
    }

    public final Mode getMode() {
        return mMode;
    }

    public final void setMode(Mode mode) {
        // mCurrentMode is left as it is; the library's setMode also resets it to the new mode, or
        // to PULL_FROM_START for BOTH.
        mMode = mode == null ? Mode.DISABLED : mode;
    }

    /** The end being refreshed now (or last): PULL_FROM_START for a pull-down, PULL_FROM_END for a pull-up. */
    public final Mode getCurrentMode() {
        return mCurrentMode;
    }

    /**
     * True while (or after) refreshing from the start, false for a pull-up (not the library's: a
     * call of this app's).
     */
    public final boolean isPullFromStart() {
        return getCurrentMode() == Mode.PULL_FROM_START;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        mListener = listener;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mListener = listener;
    }

    /**
     * Shows the header and refreshes from the start, as a pull-down would; with Mode.DISABLED no
     * end may refresh, so no listener is called.
     */
    public final void setRefreshing() {
        setRefreshing(true);
    }

    /**
     * doScroll is ignored and the listener is called at once; with doScroll the library first
     * scrolls the header into view and calls the listener when that scroll ends.
     */
    public final void setRefreshing(boolean doScroll) {
        if (mRefreshing || mMode == Mode.DISABLED) {
            return;
        }
        startRefresh(mMode == Mode.PULL_FROM_END ? Mode.PULL_FROM_END : Mode.PULL_FROM_START);
    }

    /** Whether a refresh was started and onRefreshComplete has not been called since. */
    public final boolean isRefreshing() {
        return mRefreshing;
    }

    /** What the user's pull-down does: refreshes from the start when the mode allows it. */
    public final boolean pullDownToRefresh() {
        if (mRefreshing || !mMode.showHeaderLoadingLayout()) {
            return false;
        }
        startRefresh(Mode.PULL_FROM_START);
        return true;
    }

    /** What the user's pull-up does: loads more at the end when the mode allows it. */
    public final boolean pullUpToRefresh() {
        if (mRefreshing || !mMode.showFooterLoadingLayout()) {
            return false;
        }
        startRefresh(Mode.PULL_FROM_END);
        return true;
    }

    /** Hides the header or footer; the listeners may be called again. */
    public final void onRefreshComplete() {
        // Hides at once; the library scrolls the header or footer back out.
        mRefreshing = false;
        mHeaderView.setVisibility(GONE);
        mFooterView.setVisibility(GONE);
    }

    private void startRefresh(Mode end) {
        mRefreshing = true;
        mCurrentMode = end;
        updateHeader();
        if (end == Mode.PULL_FROM_START) {
            mHeaderView.setVisibility(VISIBLE);
        } else {
            mFooterView.setVisibility(VISIBLE);
        }
        callRefreshListener(end == Mode.PULL_FROM_START);
    }

    private void updateHeader() {
        CharSequence text = mRefreshingLabel;
        if (mLastUpdatedLabel != null && mLastUpdatedLabel.length() > 0) {
            text = text + "\n" + mLastUpdatedLabel;
        }
        mHeaderView.setText(text);
        mFooterView.setText(mRefreshingLabel);
    }

    /** Calls the listener set: onRefresh for either end, or the one for the end refreshed. */
    @SuppressWarnings("unchecked")
    private void callRefreshListener(boolean fromStart) {
        if (mListener instanceof OnRefreshListener) {
            ((OnRefreshListener<T>) mListener).onRefresh(this);
        } else if (mListener instanceof OnRefreshListener2) {
            if (fromStart) {
                ((OnRefreshListener2<T>) mListener).onPullDownToRefresh(this);
            } else {
                ((OnRefreshListener2<T>) mListener).onPullUpToRefresh(this);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mTracking = mMode.permitsPullToRefresh() && !mRefreshing;
                break;
            case MotionEvent.ACTION_UP:
                if (mTracking) {
                    mTracking = false;
                    float dy = ev.getY() - mDownY;
                    // A pull counts only when the finger lifts, past four touch slops from the
                    // down point, e.g. more than 32px for an 8px slop; the library drags the
                    // header with the finger and refreshes on release past its height.
                    int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop() * 4;
                    if (dy > slop && isReadyForPullStart()) {
                        pullDownToRefresh();
                    } else if (-dy > slop && isReadyForPullEnd()) {
                        pullUpToRefresh();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mTracking = false;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
