/*
 * Keeps a map from page position to page view, filled by callers through setPageView. On every
 * scroll it looks up the page at the current position and the one after it. It sets pivots on
 * both: the current page pivots at its top-right corner and the next page at its top-left corner.
 * Pages never registered come back null and are skipped.
 */
package com.brarerio.android.colleague.widget;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 用于在ViewPager上实现动画效果的
 */
public class MyJazzyViewPager extends ViewPager {

	/**
	 * setPivotX and setPivotY need API level 11, which is the level this flag checks for.
	 */
	private static final boolean SDK_SUPPORTS_ANIMATION = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	private View currentView;
	private View nextView;
	/**
	 * A LinkedHashMap keeps insertion order. Putting the same position again replaces its view.
	 */
	private HashMap<Integer, Object> pageViews = new LinkedHashMap<Integer, Object>();
	private ScrollState scrollState;

	public MyJazzyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void animateScrolledPages(View currentView, View newView,
			float positionOffset) {
		// Nothing is prepared while the pager is idle. Either view may be null at the first or
		// last page or when a page was never registered.
		if (scrollState == ScrollState.IDLE)
			return;
		if (currentView != null) {
			setViewVisibility(currentView, true);

			currentView.setPivotX(currentView.getMeasuredWidth());
			currentView.setPivotY(0.0F);
		}

		if (newView != null) {
			setViewVisibility(newView, true);

			newView.setPivotX(0.0F);
			newView.setPivotY(0.0F);
		}
	}

	private void setViewVisibility(View view, boolean isVisible) {
		if (SDK_SUPPORTS_ANIMATION && isVisible)
			return;
	}

	private boolean isNearZero(float num) {
		// Offsets closer to zero than 0.0001 are treated as zero; for example, 0.00005 becomes 0.
		return Math.abs(num) < 0.0001D;
	}

	public View getPageView(int key) {
		return (View) this.pageViews.get(key);
	}

	public void setPageView(View view, int position) {
		this.pageViews.put(Integer.valueOf(position), view);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		float f;
		if (isNearZero(positionOffset))
			f = 0.0F;
		else
			f = positionOffset;
		this.currentView = getPageView(position);
		// Position plus one is the page sliding in from the right; at the last page the lookup
		// returns null.
		this.nextView = getPageView(position + 1);
		animateScrolledPages(this.currentView, this.nextView, f);

		super.onPageScrolled(position, positionOffset, positionOffsetPixels);
	}

}
