/*
 * A vertical layout that scrolls its header out of view before handing vertical drags to a
 * ScrollView or ListView inside the current ViewPager page. onFinishInflate finds the header and
 * the pager by id, and onSizeChanged records the header height. scrollTo clamps scrolling to
 * 0..headerHeight, notifies the title listener and updates isHeaderAtTop. onInterceptTouchEvent
 * takes drags while the header shows, or while the inner view is at its top and being pulled down;
 * onTouchEvent then scrolls the layout and flings on release. Gestures pass between the layout and
 * the inner view by re-sending events as CANCEL or DOWN, coordinated through isHeaderAtTop and
 * hasDispatchedCancel.
 */
package com.brarerio.android.colleague.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.OverScroller;
import android.widget.ScrollView;

import com.brarerio.android.colleague.R;

public class StickyNavLayout extends LinearLayout {
    private View headerView;
    private ViewPager contentPager;
    /**
     * getCurrentScrollView refreshes this on every MOVE. It keeps its previous value when the
     * page's view is not created yet or the adapter is neither fragment adapter type.
     */
    private ViewGroup currentScrollView; // 当前联动的滑动控件
    private int touchSlop;
    /**
     * Written by dispatchTouchEvent, onInterceptTouchEvent and onTouchEvent alike, so each dy is
     * measured from whichever of them set the last reference point.
     */
    private float lastTouchY;
    private boolean isDragging;
    /**
     * Upper bound for scrollY. It is 0 until onSizeChanged runs, so any earlier scroll clamps to
     * 0.
     */
    private int headerHeight;
    /**
     * True only when scrollY equals headerHeight, meaning the header is fully scrolled out. The
     * end of every scrollTo sets it.
     */
    private boolean isHeaderAtTop = false;
    /**
     * Set when a pull-down is taken from the inner view, so the CANCEL/DOWN swap runs only once
     * per handover. Cleared when onTouchEvent scrolls fully up and gives the gesture back.
     */
    private boolean hasDispatchedCancel = false;
    private int minFlingVelocity;
    private int maxFlingVelocity;
    private VelocityTracker velocityTracker;
    private OverScroller scroller;
    private TitleChangeListener changeNameListener;
    /**
     * Kept to read display metrics in onMeasure.
     */
    private Context context;

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Vertical orientation stacks the header above the pager. Slop and fling limits come
        // scaled for the device's density.
        setOrientation(LinearLayout.VERTICAL);
        this.context = context;
        scroller = new OverScroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        maxFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    /**
     * Obtained lazily and shared by onInterceptTouchEvent and onTouchEvent, so the measured
     * velocity covers moves seen by both.
     */
    private void obtainVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            // Recycled and nulled so the next gesture starts with an empty tracker.
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    // 获取当前ScrollView
    private void getCurrentScrollView() {
        int currentItem = contentPager.getCurrentItem();
        PagerAdapter adapter = contentPager.getAdapter();
        if (adapter instanceof FragmentPagerAdapter) {
            FragmentPagerAdapter fadapter = (FragmentPagerAdapter) adapter;
            // instantiateItem hands back the fragment for the current position, and the inner
            // scroll view is looked up in its view by a fixed id. If the page has no view with
            // that id, the result is null and neither ScrollView nor ListView handling applies.
            View itemView = ((Fragment) fadapter.instantiateItem(contentPager, currentItem)).getView();
            currentScrollView = (ViewGroup) itemView.findViewById(R.id.id_stickynavlayout_innerscrollview);
        } else if (adapter instanceof FragmentStatePagerAdapter) {
            FragmentStatePagerAdapter fsadapter = (FragmentStatePagerAdapter) adapter;
            Fragment item = (Fragment) fsadapter.instantiateItem(contentPager, currentItem);
            // A state adapter can return a fragment whose view is not created yet; in that case
            // the previous currentScrollView is kept.
            if (item.getView() != null) {
                View itemView = item.getView();
                currentScrollView = (ViewGroup) itemView.findViewById(R.id.id_stickynavlayout_innerscrollview);
            }
        }
    }

    /**
     * 手指离开后的惯性滑动，滑动范围为0到头部高度
     *
     * @param velocityY Y轴的速度
     */
    public void flingScroll(int velocityY) {
        // The fling starts at the current scrollY with x fixed at 0 and is bounded to
        // 0..headerHeight. invalidate leads to computeScroll driving it.
        scroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, headerHeight);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Each frame goes through this class's scrollTo, so clamping, the title callback and
            // isHeaderAtTop all apply during a fling. invalidate then requests the next frame.
            scrollTo(0, scroller.getCurrY());
            invalidate();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        float y = ev.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = y - lastTouchY;
                getCurrentScrollView();
                // 内部滑动控件已在顶部且继续下拉时，需要重新获取触摸事件
                if (currentScrollView instanceof ScrollView) {
                    // Example: header collapsed, inner ScrollView at scrollY 0, finger moves down
                    // 12 px. Then dy is 12 > 0, so the pull-down is taken from the inner view.
                    if (currentScrollView.getScrollY() == 0 && isHeaderAtTop && dy > 0 && !hasDispatchedCancel) {
                        // 触发一个cancel事件
                        hasDispatchedCancel = true;
                        // Re-entering this method with CANCEL falls to the default branch and
                        // reaches super, which ends the child's gesture. The copy, turned into
                        // DOWN, then starts a fresh gesture, so onInterceptTouchEvent can claim
                        // the moves that follow.
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                        // The copy is taken after ev became CANCEL, so only the copy is changed to
                        // DOWN.
                        MotionEvent newEv = MotionEvent.obtain(ev);
                        dispatchTouchEvent(ev);
                        newEv.setAction(MotionEvent.ACTION_DOWN);
                        return dispatchTouchEvent(newEv);
                    }
                    break;
                }
                if (currentScrollView instanceof ListView) {
                    ListView listView = (ListView) currentScrollView;
                    // The child index used is the first visible position. A top of 0 means that
                    // child sits flush with the list's top edge.
                    View topView = listView.getChildAt(listView.getFirstVisiblePosition());
                    if (!hasDispatchedCancel && topView != null && topView.getTop() == 0 && isHeaderAtTop && dy > 0) {
                        hasDispatchedCancel = true;
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                        MotionEvent newEv = MotionEvent.obtain(ev);
                        dispatchTouchEvent(ev);
                        newEv.setAction(MotionEvent.ACTION_DOWN);
                        return dispatchTouchEvent(newEv);
                    }
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        headerView = findViewById(R.id.id_stickynavlayout_topview);
        View view = findViewById(R.id.id_stickynavlayout_viewpager);
        // A missing view also throws here, since null is not an instance of ViewPager.
        if (!(view instanceof ViewPager)) {
            throw new RuntimeException(
                    "id_stickynavlayout_viewpager show used by ViewPager !");
        }
        contentPager = (ViewPager) view;

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        float y = ev.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = y - lastTouchY;
                getCurrentScrollView();
                // Only moves beyond touchSlop from the last reference count. isDragging is set
                // even when the child keeps the gesture.
                if (Math.abs(dy) > touchSlop) {
                    isDragging = true;
                    if (currentScrollView instanceof ScrollView) {
                        // 头部未收起，或内部控件在顶部且下拉时，拦截事件给自己
                        if (!isHeaderAtTop || (currentScrollView.getScrollY() == 0 && dy > 0)) {
                            obtainVelocityTracker();
                            velocityTracker.addMovement(ev);
                            // Resetting the reference here gives onTouchEvent a fresh origin, so
                            // the slop distance already travelled is not applied as a jump.
                            lastTouchY = y;
                            return true;
                        }
                    } else if (currentScrollView instanceof ListView) {
                        // A false flag means intercept. An empty list has nothing to scroll, so
                        // the drag goes to the layout; getAdapter must not return null here.
                        boolean flag = true;
                        ListView listView = (ListView) currentScrollView;
                        View topView = listView.getChildAt(listView.getFirstVisiblePosition());
                        if (!isHeaderAtTop) {
                            flag = false;
                        } else if (topView != null && topView.getTop() == 0 && dy > 0) {
                            // 手指下滑且列表在顶部，拦截事件给自己
                            flag = false;
                        } else if (listView.getAdapter().getCount() == 0) {
                            // 列表为空时也拦截
                            flag = false;
                        }
                        if (!flag) {
                            obtainVelocityTracker();
                            velocityTracker.addMovement(ev);
                            lastTouchY = y;
                            return true;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Ending a gesture clears the drag state and drops the tracker.
                isDragging = false;
                recycleVelocityTracker();
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: at density 2.0, 88 dp is 176 px; a measured height of 1920 px gives the pager
        // 1744 px.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // ViewPager的高度为本布局高度减去88dp
        contentPager.getLayoutParams().height = getMeasuredHeight()
                - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 88.0F, context.getResources().getDisplayMetrics());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: a 600 px header gives a scroll range of 0..600.
        headerHeight = headerView.getMeasuredHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        obtainVelocityTracker();
        // Every event is fed to the tracker, including those rejected below.
        velocityTracker.addMovement(event);
        boolean inDeactived = false;
        int action = event.getAction();
        float y = event.getY();
        // Touches at or above the header's bottom edge are refused by returning false.
        if (y <= headerView.getY() + headerView.getHeight()) {
            // 此时在拉topview，不允许
            inDeactived = true;
        }
        if (!inDeactived) {
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // DOWN stops a running fling so the finger catches the content. Returning true
                    // asks for the rest of the gesture.
                    if (!scroller.isFinished()) {
                        scroller.abortAnimation();
                    }
                    lastTouchY = y;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dy = y - lastTouchY;
                    if (!isDragging && Math.abs(dy) > touchSlop) {
                        isDragging = true;
                    }
                    if (isDragging) {
                        // A finger moving up gives dy < 0, so the layout scrolls up and the header
                        // collapses; for example, dy -30 gives scrollBy(0, 30). scrollTo clamps
                        // the result.
                        scrollBy(0, (int) (-dy));
                        // Once the header is fully collapsed and the finger still moves up, the
                        // same event is re-sent as DOWN to restart the gesture at the inner view.
                        // hasDispatchedCancel is cleared so a later pull-down can be taken back.
                        if (getScrollY() == headerHeight && dy < 0) {
                            event.setAction(MotionEvent.ACTION_DOWN);
                            dispatchTouchEvent(event);
                            hasDispatchedCancel = false;
                        }
                    }
                    lastTouchY = y;
                    break;
                case MotionEvent.ACTION_UP:
                    isDragging = false;
                    // Units of 1000 give pixels per second, capped at maxFlingVelocity. The sign
                    // is flipped because an upward finger reports negative velocity but must raise
                    // scrollY; for example, -2500 becomes flingScroll(2500).
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocityY = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocityY) > minFlingVelocity) {
                        flingScroll(-velocityY);
                    }
                    recycleVelocityTracker();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    isDragging = false;
                    recycleVelocityTracker();
                    // A cancelled gesture also stops any fling in progress.
                    if (!scroller.isFinished()) {
                        scroller.abortAnimation();
                    }
                    break;
                default:
                    break;
            }
            return super.onTouchEvent(event);
        }

        return false;
    }

    @Override
    public void scrollTo(int x, int y) {
        // y is clamped to 0..headerHeight, so neither the header nor the pager can be
        // over-scrolled.
        if (y < 0) {
            y = 0;
        }
        if (y > headerHeight) {
            y = headerHeight;
        }
        if (y != getScrollY()) {
            super.scrollTo(x, y);
        }

        // changeNameListener must be set before the first scroll, since it is called on every
        // scrollTo, fling frames included. Example with headerHeight 400: y 370 gives 0.925 and
        // shows the name; y 360 gives exactly 0.9 and shows the default. With headerHeight 0 and y
        // 0 the ratio is NaN, which shows the default.
        if (y / (float) headerHeight > 0.9) {
            changeNameListener.onShowName();
        } else {
            changeNameListener.onShowDefault();
        }
        // 判断是否滑到顶部
        isHeaderAtTop = getScrollY() == headerHeight;
    }

    public void setChangeNameListener(TitleChangeListener changeNameListener) {
        this.changeNameListener = changeNameListener;
    }
}
