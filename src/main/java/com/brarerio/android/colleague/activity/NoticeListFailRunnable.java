/*
 * After a failed append load, redraws the notice list and ends the pull-to-refresh animation on
 * the UI thread, unless the activity is finishing.
 */
package com.brarerio.android.colleague.activity;

class NoticeListFailRunnable implements Runnable {

  final NoticeLoadCallback callback;

  NoticeListFailRunnable(NoticeLoadCallback callback)
  {
    this.callback = callback;
  }

  public void run()
  {
    if (!this.callback.activity.isFinishing())
    {
      this.callback.activity.noticeAdapter.notifyDataSetChanged();
      this.callback.activity.refreshView.onRefreshComplete();
    }
  }
}
