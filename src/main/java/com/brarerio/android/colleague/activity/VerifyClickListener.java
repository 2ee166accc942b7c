/*
 * Reads the entered SMS code and passes it to the activity's verifyCode; if the field is empty, a
 * toast asks for the code instead. Nothing happens once the activity is finishing.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.Toast;

class VerifyClickListener implements View.OnClickListener {
  final ActivitySMS activity;

  VerifyClickListener(ActivitySMS activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    if (!this.activity.isFinishing())
    {
      String code = this.activity.codeInput.getText().toString();
      if ((code == null) || (code.length() == 0))
        Toast.makeText(this.activity, "请输入您收到的短信验证码！", Toast.LENGTH_SHORT).show();
      else
        this.activity.verifyCode(code);
    }
  }
}
