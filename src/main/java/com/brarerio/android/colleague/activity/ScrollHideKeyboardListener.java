/*
 * Hides ActivityColleagueConversation's soft keyboard as soon as the user starts dragging the
 * list. Flings and the idle state leave the keyboard as it is, and onScroll does nothing.
 */
package com.brarerio.android.colleague.activity;

import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

class ScrollHideKeyboardListener implements OnScrollListener
{
	/**
	 * The activity's inputMethodManager must be set before the list is first dragged, or the
	 * touch-scroll case throws NullPointerException.
	 */
	final ActivityColleagueConversation activity;

	ScrollHideKeyboardListener(ActivityColleagueConversation activity)
	{
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		// Only SCROLL_STATE_TOUCH_SCROLL, a finger drag, does anything; a fling that follows a
		// drag comes after the keyboard has already been hidden.
		switch (scrollState)
		{
			case OnScrollListener.SCROLL_STATE_FLING:
				break;
			case OnScrollListener.SCROLL_STATE_IDLE:
				break;
			// Uses the list's own window token, because getCurrentFocus() returns null when nothing has
			// focus.
			case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
				// 隐藏软键盘
				activity.inputMethodManager.hideSoftInputFromWindow(
						view.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
				break;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount)
	{
	}
}
