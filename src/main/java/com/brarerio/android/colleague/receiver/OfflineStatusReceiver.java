/*
 * On every broadcast, this receiver marks the user offline and announces a status change. From the
 * second broadcast on, it attempts an automatic login with the stored credentials when the status
 * is active and a network is available. The firstRun field is per instance, so a newly registered
 * receiver always skips its first re-login.
 */
package com.brarerio.android.colleague.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.OfflineStatus;
import com.brarerio.android.colleague.util.CommonUtils;

/**
 * 网络状态以及服务器状态广播接收
 */
public class OfflineStatusReceiver extends BroadcastReceiver {
    private boolean firstRun = true;
    private Activity activity;

    public OfflineStatusReceiver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        //设置离线
        UserManager.getInstance().setUserStatus(new OfflineStatus());

        // Carries the same status-changed text that NetworkStatusReceiver checks before acting.
        Intent netintent = new Intent();
        netintent.putExtra("status", "状态改变");
        netintent.setAction("com.brarerio.android.myfuture.broadcastreceiver.InternetBroadCastReceiver");
        context.sendBroadcast(netintent);

        boolean available = CommonUtils.isNetworkAvailable(activity);

        // The first broadcast after registration does not trigger a re-login
        if (!firstRun) {
            if (UserManager.getInstance().isStatusActive() && available) {
                Toast.makeText(context, "正在重新登陆，请稍后", Toast.LENGTH_SHORT)
                        .show();
                SharedPreferences prefs = PreferenceManager
                        .getDefaultSharedPreferences(context);
                // Both values are null when absent, and they are passed to login as read, with a
                // null callback.
                String username = prefs.getString("auto_login_name", null);
                String password = prefs.getString("auto_login_pw", null);
                UserManager.getInstance().login(username, password, null);

            }
        }
        firstRun = false;
    }

}
