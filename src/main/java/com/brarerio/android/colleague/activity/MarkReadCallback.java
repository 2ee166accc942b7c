package com.brarerio.android.colleague.activity;

import android.widget.TextView;

import com.brarerio.android.colleague.data.ResultListener;

/**
 * Carries the notice lid, the row's text view and its position, so a success can update that row.
 */
class MarkReadCallback implements ResultListener {

  final ActivitySchoolNotice activity;
  private final String lid;
  private final int position;
  private final TextView textView;

  MarkReadCallback(ActivitySchoolNotice paramActivitySchoolNotice, String paramString, TextView paramTextView, int paramInt)
  {
    this.activity = paramActivitySchoolNotice;
    this.lid = paramString;
    this.textView = paramTextView;
    this.position = paramInt;
  }

  public void onFailure(Object paramObject)
  {
    // The failure object is shown as toast text through string concatenation.
    this.activity.runOnUiThread(new ToastErrorRunnable(this, paramObject));
  }

  public void onSuccess(Object paramObject)
  {
    this.activity.runOnUiThread(new MarkReadRunnable(this, this.lid, this.textView, this.position));
  }

}
