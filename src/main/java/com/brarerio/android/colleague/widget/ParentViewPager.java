/*
 * A ViewPager that records the y of DOWN and MOVE events but returns false from
 * onInterceptTouchEvent. Because it never intercepts, its children get first claim on every
 * gesture. The pager only sees a gesture through its own onTouchEvent when no child consumes it.
 * Touch dispatch itself is passed straight to the superclass.
 */
package com.brarerio.android.colleague.widget;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ParentViewPager extends ViewPager {

	private PointF downPoint = new PointF();
	private PointF movePoint = new PointF();

	public ParentViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ParentViewPager(Context context) {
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
			movePoint.y = ev.getY();
		}
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				break;
			case MotionEvent.ACTION_MOVE:

				break;
			case MotionEvent.ACTION_UP:

				break;
			case MotionEvent.ACTION_CANCEL:

				break;
			default:
				break;
		}

		// Returning false unconditionally means the pager never takes over a gesture a child has
		// started.
		return false;
	}
}
