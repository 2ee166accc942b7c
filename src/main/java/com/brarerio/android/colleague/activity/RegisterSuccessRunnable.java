/*
 * Completes a successful registration on the UI thread: it shows a success toast, saves the login
 * using ActivitySMS's static account and password, starts ActivityMain with can_return set to
 * false, and calls exitApp(false).
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.MyApplication;

class RegisterSuccessRunnable implements Runnable {
  final RegisterCallback2 callback;

  RegisterSuccessRunnable(RegisterCallback2 callback)
  {
    this.callback = callback;
  }

  public void run()
  {
    if (!this.callback.activity.isFinishing())
    {
      Toast.makeText(this.callback.activity, "注册成功！", Toast.LENGTH_SHORT).show();
      // The account and password are static fields of ActivitySMS, so they have to be set earlier
      // in the registration flow.
      AppConfig.saveLoginInfo(this.callback.activity, true, ActivitySMS.account, ActivitySMS.password);
      Intent intent = new Intent(this.callback.activity, ActivityMain.class);
      Bundle extras = new Bundle();
      extras.putBoolean("can_return", false);
      intent.putExtras(extras);
      this.callback.activity.startActivity(intent);
      MyApplication.getInstance().exitApp(false);
    }
  }
}
