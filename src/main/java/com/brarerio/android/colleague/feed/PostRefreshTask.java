/*
 * First step of a two-step refresh start: it posts EnableRefreshTask to the list view's queue so
 * that it runs on the UI thread.
 */
package com.brarerio.android.colleague.feed;

class PostRefreshTask implements Runnable {
  final PullRefreshFragment owner;

  PostRefreshTask(PullRefreshFragment owner) {
    this.owner = owner;
  }

  @Override public void run() {
    owner.listView.post(new EnableRefreshTask(this));
  }
}
