/*
 * Closes the SMS screen by finishing ActivitySMS when the attached view is clicked.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class FinishClickListener4 implements View.OnClickListener {
  final ActivitySMS activity;

  FinishClickListener4(ActivitySMS activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    this.activity.finish();
  }
}
