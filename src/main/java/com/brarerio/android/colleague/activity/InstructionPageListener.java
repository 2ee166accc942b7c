/*
 * Page-change listener for the instruction pager. It keeps the activity's isDragging flag in step
 * with the pager's scroll state and, on each selection, updates the dot indicator, currentItem and
 * the selected page.
 */
package com.brarerio.android.colleague.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

class InstructionPageListener implements ViewPager.OnPageChangeListener {

	final ActivityInstruction owner;
	
	InstructionPageListener(ActivityInstruction activityInstruction) {
		owner = activityInstruction;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// 1 and 0 are ViewPager's dragging and idle states. The settling state (2) leaves the flag
		// as it was.
		if(state == 1){
			owner.isDragging = true;
		}
		if(state == 0){
			owner.isDragging = false;
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

	@Override
	public void onPageSelected(int position) {
		// The position can run past the page count, so it is reduced modulo pageViews.size(). For
		// example, with 3 pages, position 7 maps to dot and page 1, while currentItem keeps the
		// raw 7.
		owner.setSelectedDot((View) owner.dotViews.get(position%owner.pageViews.size()));
		owner.currentItem = position;
		owner.selectPage(position%owner.pageViews.size());
	}
}
