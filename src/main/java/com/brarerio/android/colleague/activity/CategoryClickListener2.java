/*
 * Opens the category check dialog when clicked, passing the main activity's tabTitles, its
 * tabVisible flags and hintCallback, along with the number of titles.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.util.CommonUtils;

/**
 * 显示分类: the main screen's type dialog, built from the tab titles and their flags. The choice
 * goes to the activity's hintCallback.
 */
class CategoryClickListener2 implements View.OnClickListener {
	final ActivityMain activity;

	CategoryClickListener2(ActivityMain activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		CommonUtils.showCheckDialog(activity, activity.tabTitles, activity.tabVisible,
				activity.hintCallback, "选择分类", activity.tabTitles.size());
	}
}
