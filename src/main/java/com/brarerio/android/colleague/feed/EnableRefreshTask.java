/*
 * Second step of PostRefreshTask: it shows the list's refresh spinner and then allows pulling from
 * both ends.
 */
package com.brarerio.android.colleague.feed;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

class EnableRefreshTask implements Runnable {
  final PostRefreshTask owner;

  EnableRefreshTask(PostRefreshTask owner) {
    this.owner = owner;
  }

  @Override public void run() {
    owner.owner.listView.setRefreshing(true);
    owner.owner.listView.setMode(Mode.BOTH);
  }
}
