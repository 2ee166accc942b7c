package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.Toast;

import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.util.CommonUtils;
import com.brarerio.android.colleague.util.DataCallback;

/**
 * Logs out through the server after the dialog is confirmed.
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
            Toast.makeText(owner.activity.getApplicationContext(), "网络异常，请检查网络连接！", Toast.LENGTH_SHORT).show();
        } else
        {
            // Releases resources, then logs out on the server: LogoutCallback resets the user and
            // LogoutResultCallback clears the stored login and opens the login screen.
            CommonUtils.release((Context) owner.activity);
            UserManager.getInstance().logout(new LogoutResultCallback(owner.activity));
        }
    }
}
