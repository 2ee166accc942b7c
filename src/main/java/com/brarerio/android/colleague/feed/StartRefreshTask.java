/*
 * Runnable posted by AppMenuFragment.refreshDelayed that shows the pull-to-refresh spinner
 * programmatically.
 */
package com.brarerio.android.colleague.feed;

class StartRefreshTask implements Runnable {
  final AppMenuFragment owner;

  StartRefreshTask(AppMenuFragment owner) {
    this.owner = owner;
  }

  @Override public void run() {
    owner.refreshView.setRefreshing(true);
  }
}
