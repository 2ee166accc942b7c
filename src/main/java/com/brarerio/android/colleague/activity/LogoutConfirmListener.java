package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.Toast;

import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.util.CommonUtils;
import com.brarerio.android.colleague.util.DataCallback;

/**
 * Logs out locally after the dialog is confirmed.
 */
class LogoutConfirmListener implements DataCallback
{
    final LogoutClickListener owner;

    LogoutConfirmListener(LogoutClickListener logoutclicklistener) {
        owner = logoutclicklistener;
    }

    @Override
    public void onResult(Object obj)
    {
        // A null active network means no connection; state is left intact and only a toast is
        // shown.
        if(((ConnectivityManager)owner.activity.getSystemService("connectivity")).getActiveNetworkInfo() == null)
        {
            Toast.makeText(owner.activity.getApplicationContext(), "网络异常，请检查网络连接！", 0).show();
        } else
        {
            // Releases resources, clears the token and resets the user before leaving.
            CommonUtils.release((Context) owner.activity);
            AppConfig.setAccessToken(null);
            UserManager.getInstance().reset();
            CommonUtils.dismissLoading();
            // The login screen is started before exitApp(false).
            Intent intent = new Intent(owner.activity, ActivityInstructionLogin.class);
            owner.activity.startActivity(intent);
            MyApplication.getInstance().exitApp(false);
        }
    }
}
