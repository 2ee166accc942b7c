/*
 * Result listener for an unread count: a positive count is handed to UnreadCountTask on the UI
 * thread, and failures are ignored.
 */
package com.brarerio.android.colleague.feed;

import com.brarerio.android.colleague.data.ResultListener;

class UnreadCountCallback implements ResultListener {
  final JsonListFragment owner;

  UnreadCountCallback(JsonListFragment owner) {
    this.owner = owner;
  }

  @Override public void onSuccess(final Object result) {
    // A null result or a fragment no longer attached to an activity ends here, since runOnUiThread
    // needs the activity.
    if (result == null || owner.getActivity() == null) {
      return;
    }
    // The result must be a boxed Integer; any other type fails this unboxing cast.
    int count = (int) result;
    if (count > 0) {
      owner.getActivity().runOnUiThread(new UnreadCountTask(this, result));
    }
  }

  @Override public void onFailure(Object result) {
  }
}
