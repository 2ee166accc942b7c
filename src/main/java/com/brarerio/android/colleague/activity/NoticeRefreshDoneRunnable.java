package com.brarerio.android.colleague.activity;

class NoticeRefreshDoneRunnable implements Runnable {

  final ActivitySchoolNotice activity;

  NoticeRefreshDoneRunnable(ActivitySchoolNotice activity)
  {
    this.activity = activity;
  }

  /**
   * Calls setRefreshing() on refreshView, then redraws the list from notices.
   */
  public void run()
  {
    this.activity.refreshView.setRefreshing();
    this.activity.noticeAdapter.notifyDataSetChanged();
  }
}
