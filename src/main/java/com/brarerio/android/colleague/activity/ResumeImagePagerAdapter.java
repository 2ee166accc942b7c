package com.brarerio.android.colleague.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pager adapter that serves ActivityResumeShowImage's fragments list as pages, with the page count
 * and each page read from that list on every call.
 */
public class ResumeImagePagerAdapter extends FragmentPagerAdapter {

	final ActivityResumeShowImage activity;

	public ResumeImagePagerAdapter(ActivityResumeShowImage activity,
			FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// Read live, so the list must not change without notifying the adapter.
		return activity.fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		// position runs from 0 to size minus 1. Each element must be a Fragment, or the cast
		// throws ClassCastException.
		return (Fragment) activity.fragments.get(position);
	}

}
