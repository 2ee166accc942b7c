/*
 * Handles the mark-read result for one notice by moving to the UI thread: success posts
 * MarkReadRunnable with the lid, the row's TextView and the position, and failure posts
 * ToastErrorRunnable with the error.
 */
package com.brarerio.android.colleague.activity;

import android.widget.TextView;

import com.brarerio.android.colleague.data.ResultListener;

class MarkReadCallback implements ResultListener {

  final ActivitySchoolNotice activity;
  private final String lid;
  private final int position;
  private final TextView textView;

  MarkReadCallback(ActivitySchoolNotice activity, String lid, TextView textView, int position)
  {
    this.activity = activity;
    this.lid = lid;
    this.textView = textView;
    this.position = position;
  }

  public void onFailure(Object error)
  {
    this.activity.runOnUiThread(new ToastErrorRunnable(this, error));
  }

  public void onSuccess(Object result)
  {
    this.activity.runOnUiThread(new MarkReadRunnable(this, this.lid, this.textView, this.position));
  }

}
