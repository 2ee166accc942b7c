package com.brarerio.android.colleague.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.brarerio.android.colleague.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives a row of tab views and a ViewPager of fragments. Subclasses tell it where the views and
 * the fragment manager are (an activity, a fragment or a delegate). A tap on tab i, or a swipe to
 * page i, selects both tab i and page i.
 */
public abstract class TabPagerBase implements View.OnClickListener, ViewPager.OnPageChangeListener {
	public ViewPager viewPager;
	/** The pages, in tab order. */
	List<BaseFragment> fragments = new ArrayList<BaseFragment>();
	int currentIndex = 0;
	FragmentAdapter adapter;

	public abstract FragmentManager getFragmentManager();

	public abstract View findViewById(int id);

	/** Ids of the tab views, in page order. */
	public abstract int[] getTabIds();

	/**
	 * Pages over the fragments list; a fragment added later shows after notifyDataSetChanged.
	 */
	static class FragmentAdapter extends FragmentPagerAdapter {
		final List<BaseFragment> pages;

		FragmentAdapter(FragmentManager manager, List<BaseFragment> pages) {
			super(manager);
			this.pages = pages;
		}

		@Override
		public Fragment getItem(int position) {
			return pages.get(position);
		}

		@Override
		public int getCount() {
			return pages.size();
		}
	}

	/**
	 * Looks up the ViewPager (id viewpager) and gives it the pages.
	 */
	public void initViewPager() {
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		adapter = new FragmentAdapter(getFragmentManager(), fragments);
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(this);
	}

	/**
	 * Makes every tab view select its page on a tap and marks the current one.
	 */
	public void initTabs() {
		int[] tabIds = getTabIds();
		for (int i = 0; i < tabIds.length; i++) {
			View tab = findViewById(tabIds[i]);
			if (tab != null) {
				tab.setOnClickListener(this);
			}
		}
		refreshTabs();
	}

	/**
	 * Appends a page; false when it is already there.
	 */
	public boolean addFragment(BaseFragment fragment) {
		if (fragment == null || fragments.contains(fragment)) {
			return false;
		}
		fragments.add(fragment);
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		return true;
	}

	public void clearFragments() {
		fragments.clear();
		currentIndex = 0;
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	public void selectTab(int index) {
		if (viewPager != null && index < fragments.size()) {
			viewPager.setCurrentItem(index);
		}
		changePage(index);
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

	public BaseFragment getCurrentFragment() {
		if (currentIndex >= 0 && currentIndex < fragments.size()) {
			return fragments.get(currentIndex);
		}
		return null;
	}

	/**
	 * Moves the current index, tells the pages which one left and which one is shown, and
	 * re-marks the tabs.
	 */
	void changePage(int index) {
		BaseFragment previous = getCurrentFragment();
		currentIndex = index;
		BaseFragment current = getCurrentFragment();
		if (previous != current) {
			if (previous != null) {
				previous.onFragmentHidden();
			}
			if (current != null) {
				current.onFragmentShown();
			}
		}
		refreshTabs();
	}

	void refreshTabs() {
		int[] tabIds = getTabIds();
		for (int i = 0; i < tabIds.length; i++) {
			View tab = findViewById(tabIds[i]);
			if (tab != null) {
				tab.setSelected(i == currentIndex);
			}
		}
	}

	@Override
	public void onClick(View v) {
		int[] tabIds = getTabIds();
		for (int i = 0; i < tabIds.length; i++) {
			if (tabIds[i] == v.getId()) {
				selectTab(i);
				break;
			}
		}
	}

	@Override
	public void onPageSelected(int position) {
		if (position != currentIndex) {
			changePage(position);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
