package com.brarerio.android.colleague.widget;

import android.view.MotionEvent;

/**
 * Told by MyGridView when a long press lands on grid space that holds no item.
 */
public interface LongPressListener {
	void onGesture(MotionEvent event);
}
