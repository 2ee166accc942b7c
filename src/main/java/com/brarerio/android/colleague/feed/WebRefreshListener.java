package com.brarerio.android.colleague.feed;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.e;
import com.handmark.pulltorefresh.library.m;

class WebRefreshListener implements m<ScrollView> {
  final AppMenuFragment owner;

  WebRefreshListener(AppMenuFragment owner) {
    this.owner = owner;
  }

  @Override public void a(e<ScrollView> refreshView) {
    owner.webView.clearCache(true);
    owner.webView.reload();
    owner.refreshView.l();
  }

  @Override public void b(e<ScrollView> refreshView) {
    // nothing to do
  }
}
