/*
 * Adapter callback that handles only type "00". It hides the notice badge, builds read-update
 * params for that notice id with upflg "00", and sends them.
 */
package com.brarerio.android.colleague.feed;

import com.brarerio.android.colleague.activity.ActivityMain;
import com.brarerio.android.colleague.callback.PairCallback;

class NoticeTypeCallback implements PairCallback {
  final NoticeFragment owner;

  NoticeTypeCallback(NoticeFragment owner) {
    this.owner = owner;
  }

  @Override public void onResult(Object key, Object type) {
    if (type.toString().equals("00")) {
      ((ActivityMain) owner.getActivity()).hideNoticeBadge();
      String newId = key.toString();
      // noticeParams is replaced here, so the put on the next line must come after this call.
      owner.buildPostParams(newId);
      owner.noticeParams.put("upflg", "00");
      owner.loadNotice(owner.noticeParams, newId);
    }
  }
}
