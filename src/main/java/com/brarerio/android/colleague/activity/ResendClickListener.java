/*
 * Calls ActivityRegNew.startRegNew with ActivitySMS's static account and the activity's phone, but
 * only when the activity is not finishing and countdown is zero or below.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class ResendClickListener implements View.OnClickListener {
  final ActivitySMS activity;

  ResendClickListener(ActivitySMS activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    if ((!this.activity.isFinishing()) && (this.activity.countdown <= 0))
      ActivityRegNew.startRegNew(ActivitySMS.account, this.activity.phone);
  }
}
