package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.util.CommonUtils;

/**
 * Result handler for the login that follows registration (SmsRegisteredCallback) and for a
 * refused registration; all UI work is skipped once the activity is finishing.
 */
class RegisterCallback2 implements ResultListener {
  final ActivitySMS activity;

  RegisterCallback2(ActivitySMS activity)
  {
    this.activity = activity;
  }

  public void onFailure(Object error)
  {
    if (!this.activity.isFinishing())
    {
      CommonUtils.dismissLoading();
      // The register calls fail with the server's text, which is shown as it is; an Integer error
      // code is mapped.
      int i = error instanceof Integer ? ((Integer)error).intValue() : 0;
      this.activity.handler.post(new RegisterErrorRunnable(this,i,error instanceof String ? (String)error : null));
    }
  }

  public void onSuccess(Object result)
  {
    if (!this.activity.isFinishing())
    {
      CommonUtils.dismissLoading();
      this.activity.handler.post(new RegisterSuccessRunnable(this));
    }
  }
}
