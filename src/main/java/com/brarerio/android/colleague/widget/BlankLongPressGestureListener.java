/*
 * Forwards every long press its GestureDetector reports to MyGridView.onBlankLongPress, which
 * decides whether the point is blank.
 */
package com.brarerio.android.colleague.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Hands the long presses MyGridView's gesture detector sees back to the grid.
 */
class BlankLongPressGestureListener extends GestureDetector.SimpleOnGestureListener {
	final MyGridView grid;

	BlankLongPressGestureListener(MyGridView grid) {
		this.grid = grid;
	}

	/**
	 * The value returned here comes back from the detector's onTouchEvent, which MyGridView
	 * ignores.
	 */
	@Override
	public boolean onDown(MotionEvent event) {
		return true;
	}

	@Override
	public void onLongPress(MotionEvent event) {
		grid.onBlankLongPress(event);
	}
}
