/*
 * Receives the outcome of the logout request started from ActivitySetting. On success it hides the
 * loading indicator and clears the saved user_info object, the stored login info and the access
 * token. It then opens the login screen and exits the rest of the app. On failure it only hides
 * the loading indicator and reports a network problem.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.util.CommonUtils;

class LogoutResultCallback implements ResultListener
{
    final ActivitySetting activity;

    LogoutResultCallback(ActivitySetting activitysetting) {
        activity = activitysetting;
    }

    @Override
    public void onSuccess(Object obj)
    {
        // Both branches do nothing once the activity is finishing, which leaves the loading
        // indicator as it is.
        if(!activity.isFinishing())
        {
            Log.e("TAG", "退出成功");
            CommonUtils.dismissLoading();
            Toast.makeText(activity, "退出登录成功！", Toast.LENGTH_SHORT).show();
            UserManager.getInstance();
            UserManager.clearSavedObject(activity, "user_info");
            AppConfig.saveLoginInfo(activity, false, "", "");
            AppConfig.setAccessToken(activity, "");
            // Back to the login screen, started before exitApp(false) closes the others.
            Intent intent = new Intent(activity, ActivityInstructionLogin.class);
            activity.startActivity(intent);
            MyApplication.getInstance().exitApp(false);
        }
    }

    @Override
    public void onFailure(Object obj)
    {
        if(!activity.isFinishing())
        {
            String s = (String)obj;
            Log.e("TAG", "退出失败");
            CommonUtils.dismissLoading();
            Toast.makeText(activity, "网络异常，请检查网络连接！", Toast.LENGTH_SHORT).show();
        }
    }
}
