/*
 * Forwards the job-space menu button tap to ActivityJobSpace.showMenu, which builds and shows the
 * menu.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

/**
 * 职业空间右上角按钮：弹出菜单（自己的空间和别人的空间各一个）。
 */
class JobSpaceMenuClickListener implements View.OnClickListener {

	final ActivityJobSpace space;

	JobSpaceMenuClickListener(ActivityJobSpace space) {
		this.space = space;
	}

	@Override
	public void onClick(View v) {
		space.showMenu();
	}
}
