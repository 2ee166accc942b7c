package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.Toast;

class VerifyClickListener implements View.OnClickListener {
  final ActivitySMS activity;

  VerifyClickListener(ActivitySMS paramActivitySMS)
  {
    this.activity = paramActivitySMS;
  }

  public void onClick(View paramView)
  {
    if (!this.activity.isFinishing())
    {
      String str = this.activity.codeInput.getText().toString();
      // Only non-empty input reaches verifyCode; empty input shows a toast asking for the SMS
      // code.
      if ((str == null) || (str.length() == 0))
        Toast.makeText(this.activity, "请输入您收到的短信验证码！", Toast.LENGTH_SHORT).show();
      else
        this.activity.verifyCode(str);
    }
  }
}
