/*
 * Result listener for a notice read-count update, which marks that notice read in NoticeFragment
 * when the update succeeds.
 */
package com.brarerio.android.colleague.feed;

import android.widget.Toast;

import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.util.CommonUtils;

class HintCallback implements ResultListener {
  final NoticeFragment owner;
  private final String noticeId;

  HintCallback(NoticeFragment owner, String noticeId) {
    this.owner = owner;
    this.noticeId = noticeId;
  }

  @Override public void onSuccess(Object result) {
    // The index is looked up again when the result arrives, because the list may have changed
    // since the request began; -1 is ignored by markRead.
    int pos = owner.indexOfNotice(noticeId);
    owner.markRead(pos);
  }

  @Override public void onFailure(Object result) {
    // The toast is skipped once the activity has finished, because it would have no window to show
    // in.
    if (!CommonUtils.isActivityFinished(owner.getActivity())) {
      Toast.makeText(owner.getActivity(), result.toString(), Toast.LENGTH_LONG).show();
    }
  }
}
