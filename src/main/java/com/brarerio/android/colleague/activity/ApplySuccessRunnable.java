/*
 * Reports a successful application on the screen held by the AuthOrgCallback4 it was built with,
 * through that callback's activity field.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.CommonUtils;

class ApplySuccessRunnable implements Runnable {

  final AuthOrgCallback4 callback;

  ApplySuccessRunnable(AuthOrgCallback4 callback)
  {
    this.callback = callback;
  }

  /**
   * Dismisses the loading dialog and confirms the application, but only while the activity is
   * still alive.
   */
  public void run()
  {
    // On a finishing activity both steps are skipped: no toast appears and the loading dialog is
    // left as it is.
    if (!this.callback.activity.isFinishing())
    {
      CommonUtils.dismissLoading();
      Toast.makeText(this.callback.activity, "申请成功！", Toast.LENGTH_SHORT).show();
    }
  }
}
