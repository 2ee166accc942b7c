package com.brarerio.android.colleague.activity;

class NoticeListRefreshRunnable implements Runnable {

  final NoticeLoadCallback callback;

  NoticeListRefreshRunnable(NoticeLoadCallback paramNoticeLoadCallback)
  {
    this.callback = paramNoticeLoadCallback;
  }

  /**
   * Runs on the UI thread after the list is filled; skipped once the activity is finishing.
   */
  public void run()
  {
    if (!this.callback.activity.isFinishing())
    {
      this.callback.activity.noticeAdapter.notifyDataSetChanged();
      this.callback.activity.refreshView.l();
    }
  }
}
