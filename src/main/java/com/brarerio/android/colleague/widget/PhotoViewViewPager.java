/*
 * Wraps both touch entry points of ViewPager in the same guard. When ViewPager throws
 * IllegalArgumentException, the stack trace is printed and false is returned, so that one event is
 * lost instead of the screen crashing.
 */
package com.brarerio.android.colleague.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager for pages holding zoomable PhotoViews. A pinch that starts or ends with a second finger
 * can hand ViewPager a pointer index it does not know, and it throws
 * IllegalArgumentException ("pointerIndex out of range"); such an event is dropped instead of
 * crashing the screen.
 */
public class PhotoViewViewPager extends ViewPager {

	public PhotoViewViewPager(Context context) {
		super(context);
	}

	public PhotoViewViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		try {
			return super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			// False here means the pager does not intercept, so the event still goes on to the
			// child page, such as its PhotoView.
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		try {
			return super.onTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			// False tells the parent that the event was not consumed.
			return false;
		}
	}
}
