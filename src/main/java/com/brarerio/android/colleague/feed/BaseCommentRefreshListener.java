/*
 * Turns the list's pull gestures into loads: pulling down reloads from the first page and pulling
 * up asks for the next one.
 */
package com.brarerio.android.colleague.feed;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class BaseCommentRefreshListener implements OnRefreshListener2<ListView> {

	final BaseCommentFragment fragment;

	BaseCommentRefreshListener(BaseCommentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// If the list was forced out of BOTH mode and modeLocked is set, both pull directions are
		// enabled again and the lock is released before loading.
		if (!this.fragment.listView.getMode().equals(Mode.BOTH)
				&& this.fragment.modeLocked) {
      this.fragment.listView.setMode(Mode.BOTH);
      this.fragment.modeLocked = false;
		}
    this.fragment.loadData(false);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (!this.fragment.listView.getMode().equals(Mode.BOTH)
				&& this.fragment.modeLocked) {
      this.fragment.listView.setMode(Mode.BOTH);
      this.fragment.modeLocked = false;
		}
    this.fragment.loadData(true);
	}
}
