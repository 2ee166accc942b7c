/*
 * Touch listener on the photo wall's scroll view. It records where a touch starts and ends, and a
 * downward drag at the top of the scroll moves JobSpaceSlideController from state 0 to state 1.
 */
package com.brarerio.android.colleague.activity;

import android.view.MotionEvent;
import android.view.View;

import com.brarerio.android.colleague.data.JobSpaceSlideController;

class ScrollTouchListener implements View.OnTouchListener {

	final PhotoWallFragment fragment;
	ScrollTouchListener(PhotoWallFragment photoWallFragment) {
		super();
		fragment = photoWallFragment;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionevent) {
        float x = motionevent.getX();
        float y = motionevent.getY();
        boolean flag = true;
        switch(motionevent.getAction()) {
        case MotionEvent.ACTION_DOWN:
            fragment.downPoint.x = x;
            fragment.downPoint.y = y;
            break;

        default:
            break;

        case MotionEvent.ACTION_UP:
        	int scrollY = view.getScrollY();
            fragment.upPoint.x = x;
            fragment.upPoint.y = y;
            // All four conditions must hold. For example, a touch down at y = 100 and up at y =
            // 130 gives 30, which is past the 20 pixel threshold.
            if(fragment.isLoggedIn && scrollY == 0 && fragment.upPoint.y - fragment.downPoint.y > 20F && JobSpaceSlideController.getInstance().state == 0)
            {
            	JobSpaceSlideController slideController = JobSpaceSlideController.getInstance();
                slideController.changeState(1);
            }
            break;
        }
        // Returning false lets the scroll view handle the touch while isLoggedIn is set and the
        // state is 0; otherwise the event is consumed here.
        if(fragment.isLoggedIn && JobSpaceSlideController.getInstance().state == 0) {
        	flag = false;
        }
        return flag;
    }
}
