/*
 * Records the touch-down and touch-up points on the activity. An upward swipe made at the bottom
 * of the scroll view resets the scroll and switches the slide controller to state 3.
 */
package com.brarerio.android.colleague.activity;

import android.view.MotionEvent;
import android.view.View;

import com.brarerio.android.colleague.data.JobSpaceSlideController;

class ScrollTouchListener2 implements View.OnTouchListener {
    final ActivityJobSpace activity;

    ScrollTouchListener2(ActivityJobSpace activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.touchDown.x = event.getX();
                activity.touchDown.y = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                int scrolly = v.getScrollY();

                activity.touchUp.x = event.getX();
                activity.touchUp.y = event.getY();

                // scrolled to the bottom and swiped up further
                if (scrolly == (activity.scrollView.getChildAt(0).getHeight() - activity.scrollView.getHeight())
                        && (activity.touchDown.y - activity.touchUp.y) > 50) {
                    // For example, a 2000 px child in an 800 px view is at the bottom at scrollY
                    // 1200. A down y of 600 and an up y of 500 differ by 100, which is over 50, so
                    // the view jumps to the top.
                    activity.scrollView.scrollTo(0, 0);
                    JobSpaceSlideController.getInstance().changeState(3);
                }
                break;
            default:
                break;
        }
        // Returning false leaves the event to the scroll view, so normal scrolling still works.
        return false;
    }
}
