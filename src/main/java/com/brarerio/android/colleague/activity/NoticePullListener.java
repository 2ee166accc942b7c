package com.brarerio.android.colleague.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

class NoticePullListener implements OnRefreshListener<ListView> {

  final ActivitySchoolNotice activity;

  NoticePullListener(ActivitySchoolNotice activity)
  {
    this.activity = activity;
  }

  /**
   * When isPullFromStart() is true the load runs with refresh set, which clears the list first;
   * otherwise results are appended.
   */
  public void onRefresh(PullToRefreshBase<ListView> refreshView)
  {
    if (refreshView.isPullFromStart())
      ActivitySchoolNotice.loadNotices(this.activity, true);
    else
      ActivitySchoolNotice.loadNotices(this.activity, false);
  }
}
