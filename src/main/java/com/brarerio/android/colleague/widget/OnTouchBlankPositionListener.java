/*
 * A one-method callback that passes on the raw MotionEvent, so the receiver can read the tap's
 * coordinates.
 */
package com.brarerio.android.colleague.widget;

import android.view.MotionEvent;

/**
 * Told by MyGridView when a tap lands on grid space that holds no item.
 */
public interface OnTouchBlankPositionListener {
	void onBlankTouch(MotionEvent event);
}
