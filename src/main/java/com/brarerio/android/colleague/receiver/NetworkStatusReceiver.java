/*
 * Receiver bound to one activity that reacts only to a status extra equal to the status-changed
 * text that OfflineStatusReceiver also sends. When the user status is active and a network is
 * available, it finishes the activity, shows a re-login toast, and hands off to
 * CommonUtils.redirectByStatus.
 */
package com.brarerio.android.colleague.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.util.CommonUtils;

/**
 * 网络状态以及服务器状态广播接收
 */
public class NetworkStatusReceiver extends BroadcastReceiver {
    private Activity activity;

    public NetworkStatusReceiver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String editTextContent = intent.getStringExtra("status");
        Log.i("TAG", editTextContent+" =====");
        // The status extra must be present; any other value is ignored.
        if (editTextContent.equals("状态改变")) {
            boolean available = CommonUtils.isNetworkAvailable(activity);

            if (UserManager.getInstance().isStatusActive() && available) {
                activity.finish();
                Toast.makeText(activity, "正在重新登陆，请稍后", Toast.LENGTH_SHORT)
                        .show();
                CommonUtils.redirectByStatus(activity);

            }
        }
    }

}
