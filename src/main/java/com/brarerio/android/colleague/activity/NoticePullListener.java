package com.brarerio.android.colleague.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.e;
import com.handmark.pulltorefresh.library.l;

class NoticePullListener implements l<ListView> {

  final ActivitySchoolNotice activity;

  NoticePullListener(ActivitySchoolNotice activity)
  {
    this.activity = activity;
  }

  /**
   * When h() is true the load runs with refresh set, which clears the list first; otherwise
   * results are appended.
   */
  public void a(e<ListView> refreshView)
  {
    if (refreshView.h())
      ActivitySchoolNotice.loadNotices(this.activity, true);
    else
      ActivitySchoolNotice.loadNotices(this.activity, false);
  }
}
