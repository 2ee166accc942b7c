/*
 * Click handler for the empty-notice image that calls NoticeFragment.showLoadMore to try loading
 * again.
 */
package com.brarerio.android.colleague.feed;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
  final NoticeFragment owner;

  RetryClickListener(NoticeFragment owner) {
    this.owner = owner;
  }

  @Override public void onClick(View v) {
    owner.showLoadMore();
  }
}
