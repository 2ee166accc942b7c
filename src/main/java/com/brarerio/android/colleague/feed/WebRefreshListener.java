/*
 * Pull handler for the menu page: a pull from the top clears the WebView cache and reloads, and
 * pulling from the bottom does nothing.
 */
package com.brarerio.android.colleague.feed;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class WebRefreshListener implements OnRefreshListener2<ScrollView> {
  final AppMenuFragment owner;

  WebRefreshListener(AppMenuFragment owner) {
    this.owner = owner;
  }

  @Override public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
    // Clearing the cache, disk files included, is needed because the WebView prefers cached
    // content, so a plain reload could show stale resources.
    owner.webView.clearCache(true);
    owner.webView.reload();
    // The spinner is closed as soon as the reload is requested, not when the page finishes
    // loading.
    owner.refreshView.onRefreshComplete();
  }

  /**
   * Never triggered, because AppMenuFragment allows pulling only from the start.
   */
  @Override public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
    // nothing to do
  }
}
