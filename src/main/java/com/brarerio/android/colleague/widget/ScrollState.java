/*
 * A plain enum without fields or methods, so the ordinals follow the declared order.
 */
package com.brarerio.android.colleague.widget;

/**
 * Scroll direction of MyJazzyViewPager; while IDLE no page is animated.
 */
public enum ScrollState {
	IDLE, GOING_LEFT, GOING_RIGHT
}
