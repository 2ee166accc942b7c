/*
 * A ViewPager for the user space screens that watches vertical finger movement while deciding
 * interception. It reports a state change to the JobSpaceSlideController singleton whenever the
 * finger travels more than 20 px up or down from the last reference point. The decision itself is
 * always left to the superclass.
 */
package com.brarerio.android.colleague.widget;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.brarerio.android.colleague.data.JobSpaceSlideController;
import com.brarerio.android.colleague.data.UserManager;

/**
 * 任何添加在用户空间的viewpager
 */
public class UserSpaceViewPager extends ViewPager {
    /**
     * Read once from UserManager when the pager is created, so later changes to the user are not
     * seen.
     */
    private boolean scrollEnabled = UserManager.getInstance().isSchoolUser();
    private PointF downPoint = new PointF();
    private PointF movePoint = new PointF();

    public UserSpaceViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserSpaceViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downPoint.y = ev.getY();
        }
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float moveY = ev.getY();
            // 上滑或下滑超过20像素时通知状态变化
            if (moveY - downPoint.y < -20f) {
                downPoint.y = moveY;
                JobSpaceSlideController.getInstance().changeState(5);
            } else if (moveY - downPoint.y > 20f) {
                downPoint.y = moveY;
                JobSpaceSlideController.getInstance().changeState(6);
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
