/*
 * Adapter callback that stores the given value as the notice type filter and then reloads the
 * list.
 */
package com.brarerio.android.colleague.feed;

import com.brarerio.android.colleague.callback.ValueCallback;

class NoticeIdCallback implements ValueCallback {
  final NoticeFragment owner;

  NoticeIdCallback(final NoticeFragment owner) {
    this.owner = owner;
  }

  @Override public void onValue(Object value) {    //更新页面
    // Must be set before the reload, because createParams reads it and then clears it.
    owner.noticeTypes = value.toString();
    owner.refreshOrLoadFirst();
  }
}
