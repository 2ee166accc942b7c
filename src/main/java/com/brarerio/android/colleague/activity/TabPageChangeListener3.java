/*
 * Page listener for the Shoucang tabs that tracks the current page and drag edges and restyles
 * four tab headers on selection. Selecting page 0 to 3 whitens that tab's text, dims the others
 * and shows its three indicators while hiding the other nine.
 */
package com.brarerio.android.colleague.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.v4.view.ViewPager;

class TabPageChangeListener3 implements ViewPager.OnPageChangeListener {
	final ActivityShoucang activity;
	TabPageChangeListener3(ActivityShoucang activity){
		this.activity =activity;
	}
	/**
	 * These flags are set when a drag starts on the last or first page and cleared by any other
	 * scroll state.
	 */
	private boolean scrollToLast;
	private boolean scrollToFirst;
	/**
	 * currentPage starts at 0 and changes only in onPageSelected, so a drag before any selection
	 * counts as starting on the first page.
	 */
	private int currentPage;
	
	@Override
	public void onPageScrollStateChanged(int state) {
		if (state == ViewPager.SCROLL_STATE_DRAGGING) {
			// With four fragments the last page is index 3; because of the else-if, a one-page
			// array marks only scrollToLast.
			if (currentPage == activity.fragments.length - 1) {
				scrollToLast = true;
			} else if (currentPage == 0) {
				scrollToFirst = true;
			}
		} else {
			scrollToLast = false;
			scrollToFirst = false;
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public void onPageSelected(int position) {
		// A page whose fragment is not created yet is ignored, leaving currentPage and the tab
		// styling unchanged.
		if(activity.fragments[position] == null){
			return;
		}
		currentPage = position;
		//页面滑动时重写绘制指示条的位置
		//重写页卡上方的按钮颜色，被选中的变白色，其他的变灰色
		if (position == 0) {
			activity.tab1Text.setTextColor(Color.WHITE);
			// 0x80ffffff is white with alpha 0x80, about half opacity, and is used for every
			// unselected tab.
			activity.tab2Text.setTextColor(0x80ffffff);
			activity.tab3Text.setTextColor(0x80ffffff);
			activity.tab4Text.setTextColor(0x80ffffff);
			// Indicators come in groups of three: 1-3 for tab 1, 4-6 for tab 2, 7-9 for tab 3 and
			// 10-12 for tab 4.
			activity.showViews(activity.indicator1, activity.indicator2, activity.indicator3);
			activity.hideViews(activity.indicator4, activity.indicator5, activity.indicator6);
			activity.hideViews(activity.indicator10, activity.indicator11, activity.indicator12);
			activity.hideViews(activity.indicator7, activity.indicator8, activity.indicator9);

		} else if (position == 1) {
			activity.tab1Text.setTextColor(0x80ffffff);
			activity.tab2Text.setTextColor(Color.WHITE);
			activity.tab3Text.setTextColor(0x80ffffff);
			activity.tab4Text.setTextColor(0x80ffffff);
			activity.showViews(activity.indicator4, activity.indicator5, activity.indicator6);
			activity.hideViews(activity.indicator1, activity.indicator2, activity.indicator3);
			activity.hideViews(activity.indicator10, activity.indicator11, activity.indicator12);
			activity.hideViews(activity.indicator7, activity.indicator8, activity.indicator9);
		}else if (position == 2) {
			activity.tab1Text.setTextColor(0x80ffffff);
			activity.tab2Text.setTextColor(0x80ffffff);
			activity.tab3Text.setTextColor(Color.WHITE);
			activity.tab4Text.setTextColor(0x80ffffff);
			activity.showViews(activity.indicator7, activity.indicator8, activity.indicator9);
			activity.hideViews(activity.indicator10, activity.indicator11, activity.indicator12);
			activity.hideViews(activity.indicator4, activity.indicator5, activity.indicator6);
			activity.hideViews(activity.indicator1, activity.indicator2, activity.indicator3);
		} else if (position == 3) {
			activity.tab1Text.setTextColor(0x80ffffff);
			activity.tab2Text.setTextColor(0x80ffffff);
			activity.tab3Text.setTextColor(0x80ffffff);
			activity.tab4Text.setTextColor(Color.WHITE);
			activity.showViews(activity.indicator10, activity.indicator11, activity.indicator12);
			activity.hideViews(activity.indicator4, activity.indicator5, activity.indicator6);
			activity.hideViews(activity.indicator1, activity.indicator2, activity.indicator3);
			activity.hideViews(activity.indicator7, activity.indicator8, activity.indicator9);
		}
	}
}
