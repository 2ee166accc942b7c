/*
 * Shows one registration or login error as a short toast on the UI thread, using the code and
 * server text that RegisterCallback2 extracts; nothing is shown once the activity is finishing.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

/**
 * Maps a server error code to a toast; any code not listed shows the server's text, or without
 * one a generic retry message.
 */
class RegisterErrorRunnable implements Runnable {

  final RegisterCallback2 callback;
  private final int code;
  private final String message;

  RegisterErrorRunnable(RegisterCallback2 callback, int code, String message)
  {
    this.callback = callback;
    this.code = code;
    this.message = message;
  }

  public void run()
  {
    if (!this.callback.activity.isFinishing())
    {
      // RegisterCallback2 passes 0 as the code for any non-Integer error, so a String failure
      // skips every listed code and shows its own text, while an Integer failure carries no text
      // and falls back to the generic message.
      if (this.code == 10406)
        Toast.makeText(this.callback.activity, "服务器需要等待，请等待5秒后重新提交请求！", Toast.LENGTH_SHORT).show();
      else if (this.code == 10402)
        Toast.makeText(this.callback.activity, "密码或者账户错误，请重新输入！", Toast.LENGTH_SHORT).show();
      else if (this.code == 10501)
        Toast.makeText(this.callback.activity, "服务器错误！", Toast.LENGTH_SHORT).show();
      else if (this.code == 10601)
        Toast.makeText(this.callback.activity, "手机号重复，请重新输入！", Toast.LENGTH_SHORT).show();
      else if (this.code == 10602)
        Toast.makeText(this.callback.activity, "昵称重复，请重新输入！", Toast.LENGTH_SHORT).show();
      else if (this.code == 10603)
        Toast.makeText(this.callback.activity, "密码不符合要求，请重新输入！", Toast.LENGTH_SHORT).show();
      else if (this.code == 10604)
        Toast.makeText(this.callback.activity, "已登录用户不能重复注册，必须注销后才能注册新的用户！", Toast.LENGTH_SHORT).show();
      else
        Toast.makeText(this.callback.activity, this.message != null ? this.message : "服务器错误，请重试！", Toast.LENGTH_SHORT).show();
    }
  }

}
