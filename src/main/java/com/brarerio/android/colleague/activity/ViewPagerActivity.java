/*
 * Base activity for tabbed pager screens that hands pager and tab work to a ViewPagerHelper.
 * onCreate first sets the layout from layoutId, then runs the setupViews hook, then calls
 * initData, which builds the pager and then the tabs. layoutId and tabIds are read during
 * onCreate, so they must already be set.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;

public class ViewPagerActivity extends BaseActivity 
{
	ViewPagerHelper helper;
	
	{
		// An instance initializer runs before any constructor body, so helper exists from
		// construction onward.
		helper = new ViewPagerHelper(this);
	}

	public void selectTab(int index){
		helper.viewPager.setCurrentItem(index);
	}
	
	public boolean dispatchEvent(BaseFragment fragment){
		return helper.addFragment(fragment);
	}
	
	int layoutId;
	
	// Hook for subclasses; does nothing by default.
	void setupViews(){
		
	}
	
	void initData() {
		helper.initViewPager();
		helper.initTabs();
	}
	
	public BaseFragment getPanel(){
		return helper.getCurrentFragment();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layoutId);
		setupViews();
		initData();
	}
	
	int[] tabIds;

}
