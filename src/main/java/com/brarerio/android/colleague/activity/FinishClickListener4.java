package com.brarerio.android.colleague.activity;

import android.view.View;

class FinishClickListener4 implements View.OnClickListener {
  final ActivitySMS activity;

  FinishClickListener4(ActivitySMS paramActivitySMS)
  {
    this.activity = paramActivitySMS;
  }

  /**
   * Closes the SMS screen without setting a result.
   */
  public void onClick(View paramView)
  {
    this.activity.finish();
  }
}
