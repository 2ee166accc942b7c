/*
 * Applies a confirmed mark-read on the UI thread: it stores the notice as read in AppPrefs, lowers
 * the unread count, restyles the row's text and updates the notice's iknow flag.
 */
package com.brarerio.android.colleague.activity;

import android.widget.TextView;

import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.SchoolNoticeBean;

class MarkReadRunnable implements Runnable {
  final MarkReadCallback callback;
  private final String lid;
  private final int position;
  private final TextView textView;

  MarkReadRunnable(MarkReadCallback callback, String lid, TextView textView, int position)
  {
    this.callback = callback;
    this.lid = lid;
    this.textView = textView;
    this.position = position;
  }

  public void run()
  {
    if (!this.callback.activity.isFinishing())
    {
      // The stored key is the current user's uid followed directly by the lid; for example, uid 7
      // and lid 42 give "742".
      AppPrefs.saveReadLid(this.callback.activity, new StringBuilder(String.valueOf(UserManager.getInstance().getUser().uid)).append(this.lid).toString());
      AppPrefs.unreadNoticeCount = (-1 + AppPrefs.unreadNoticeCount);
      this.textView.setBackgroundResource(2130837636);
      this.textView.setTextColor(-12303292);
      SchoolNoticeBean notice = (SchoolNoticeBean)this.callback.activity.notices.get(this.position);
      // NoticeAdapter treats any iknow value other than "00" as read, so later binds of this row
      // keep the read styling.
      notice.iknow = "01";
      this.callback.activity.notices.set(this.position, notice);
    }
  }
}
