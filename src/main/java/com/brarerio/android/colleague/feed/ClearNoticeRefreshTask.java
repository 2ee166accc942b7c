/*
 * Clears the notice-refresh flag on the tabs of the hosting ActivityMain; the cast assumes that
 * host.
 */
package com.brarerio.android.colleague.feed;

import com.brarerio.android.colleague.activity.ActivityMain;

class ClearNoticeRefreshTask implements Runnable {
  final NoticeFragment owner;

  ClearNoticeRefreshTask(NoticeFragment owner) {
    this.owner = owner;
  }

  @Override public void run() {
    ((ActivityMain) owner.getActivity()).tabs.setNoticeRefresh(false);
  }
}
