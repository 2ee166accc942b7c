/*
 * Extends GridView in two ways: measurement asks for unlimited height so every row is laid out,
 * and touch handling reports taps and long presses whose point falls on no cell. Long presses
 * travel through a GestureDetector and BlankLongPressGestureListener back into onBlankLongPress,
 * and the blankLongPressed flag keeps the same touch's lift from also counting as a blank tap.
 */
package com.brarerio.android.colleague.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * Picture grid for list rows: it is as tall as all its cells (it never scrolls inside the row),
 * and a tap or long press on space between or after the cells goes to the blank-touch or
 * long-press listener.
 */
public class MyGridView extends GridView {

	private OnTouchBlankPositionListener onTouchBlankPositionListener;
	private LongPressListener onLongTouchBlankPositionListener;
	private GestureDetector longPressDetector;
	/** Set when the current touch became a blank long press, so its lift is no tap */
	private boolean blankLongPressed = false;

	public MyGridView(Context context) {
		super(context);
	}

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setOnTouchBlankPositionListener(OnTouchBlankPositionListener listener) {
		this.onTouchBlankPositionListener = listener;
	}

	public void setOnLongTouchBlankPositionListener(LongPressListener listener) {
		this.onLongTouchBlankPositionListener = listener;
		if (listener != null && longPressDetector == null) {
			// Created once, for the first non-null listener, and kept if the listener is later
			// cleared; onTouchEvent also checks the listener before feeding it.
			longPressDetector = new GestureDetector(getContext(), new BlankLongPressGestureListener(this));
		}
	}

	/** Passes a long press on blank space to the long-press listener. */
	void onBlankLongPress(MotionEvent event) {
		// pointToPosition gives INVALID_POSITION where no cell lies, so long presses on items are
		// never reported here.
		if (onLongTouchBlankPositionListener != null
				&& pointToPosition((int) event.getX(), (int) event.getY()) == INVALID_POSITION) {
			blankLongPressed = true;
			onLongTouchBlankPositionListener.onGesture(event);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The largest AT_MOST height lets the grid measure every row.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		// MeasureSpec keeps the mode in the top two bits, so shifting right by two gives the
		// largest size that still fits.
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Clearing the flag at each new touch stops an earlier long press from suppressing this
		// touch's tap.
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			blankLongPressed = false;
		}
		if (longPressDetector != null && onLongTouchBlankPositionListener != null) {
			longPressDetector.onTouchEvent(event);
		}
		if (onTouchBlankPositionListener != null && event.getActionMasked() == MotionEvent.ACTION_UP) {
			int position = pointToPosition((int) event.getX(), (int) event.getY());
			if (position == INVALID_POSITION) {
				if (!blankLongPressed) {
					onTouchBlankPositionListener.onBlankTouch(event);
				}
				// A lift on blank space is consumed without reaching GridView, even after a long
				// press; lifts over cells still go to super.
				return true;
			}
		}
		return super.onTouchEvent(event);
	}
}
