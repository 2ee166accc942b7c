/*
 * Turns vertical swipes on the job space into state changes of JobSpaceSlideController. The
 * touch-down point is saved, and on release the vertical distance decides the change.
 */
package com.brarerio.android.colleague.activity;

import android.view.MotionEvent;
import android.view.View;

import com.brarerio.android.colleague.data.JobSpaceSlideController;

class JobSpaceSwipeListener implements View.OnTouchListener {

	final ActivityJobSpace space;

	JobSpaceSwipeListener(ActivityJobSpace space) {
		this.space = space;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		final float xPos = event.getX();
		final float yPos = event.getY();

		final int action = event.getAction();

		switch (action) {
		// Only DOWN and UP are handled; move events fall through and only the return value
		// applies.
		case MotionEvent.ACTION_DOWN:
			this.space.touchDown.x = xPos;
			this.space.touchDown.y = yPos;
			break;

		case MotionEvent.ACTION_UP:
			this.space.touchUp.x = xPos;
			this.space.touchUp.y = yPos;

			// 根据上下滑动的距离切换滑动状态
			if (this.space.touchDown.y - this.space.touchUp.y > 20
					&& JobSpaceSlideController.getInstance().state == 1) {
				// The finger moved up more than 20 px in state 1, e.g. down at y=300 and up at
				// y=250, so the state goes to 0.
				JobSpaceSlideController.getInstance().changeState(0);
			}
			if (this.space.touchUp.y - this.space.touchDown.y > 20
					&& JobSpaceSlideController.getInstance().state == 1) {
				// A downward swipe of more than 20 px in state 1 moves the state to 2.
				JobSpaceSlideController.getInstance().changeState(2);
			}

			if (this.space.touchDown.y - this.space.touchUp.y > 20
					&& JobSpaceSlideController.getInstance().state == 2) {
				// An upward swipe in state 2 first scrolls the content to the top, then moves the
				// state to 3.
				this.space.scrollView.scrollTo(0, 0);
				JobSpaceSlideController.getInstance().changeState(3);
			}
		}
		// Returning true consumes every event, so the view gets no default touch handling.
		return true;
	}
}
