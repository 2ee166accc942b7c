/*
 * Keeps the two tab headers of ActivityColleagueSpace in step with the pager. The selected page's
 * title gets color 9 and its indicator is shown; the other title gets color 3 and its indicator is
 * hidden.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.R;
import android.support.v4.view.ViewPager;
import android.view.View;

class SpacePageChangeListener implements ViewPager.OnPageChangeListener {

	final ActivityColleagueSpace spaceActivity;

	SpacePageChangeListener(ActivityColleagueSpace activity) {
		spaceActivity = activity;
	}

	/** 监听页面切换事件 */
	@Override
	public void onPageSelected(int position) {
		// Only positions 0 and 1 are handled; any other index leaves the tabs as they were.
		if (position == 0) {
			spaceActivity.tabLeftText.setTextColor(spaceActivity.getResources().getColor(R.color.list_item_title_txt_color_9));
			spaceActivity.tabRightText.setTextColor(spaceActivity.getResources().getColor(R.color.list_item_title_txt_color_3));
			// INVISIBLE rather than GONE keeps the hidden indicator's space, so the tab layout
			// does not shift on a switch.
			spaceActivity.tabLeftIndicator.setVisibility(View.VISIBLE);
			spaceActivity.tabRightIndicator.setVisibility(View.INVISIBLE);

		} else if (position == 1) {
			spaceActivity.tabLeftText.setTextColor(spaceActivity.getResources().getColor(R.color.list_item_title_txt_color_3));
			spaceActivity.tabRightText.setTextColor(spaceActivity.getResources().getColor(R.color.list_item_title_txt_color_9));
			spaceActivity.tabLeftIndicator.setVisibility(View.INVISIBLE);
			spaceActivity.tabRightIndicator.setVisibility(View.VISIBLE);
		}

	}

	/** 页面移动中 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	/** 滑动状态改变 */
	@Override
	public void onPageScrollStateChanged(int state) {
	}

}
