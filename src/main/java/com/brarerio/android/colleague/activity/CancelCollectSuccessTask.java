/*
 * Runs after a cancel-collect succeeds. It hides the loading indicator, clears the collected flag,
 * saves the collected ids, and redraws the collect view with a short toast.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.util.CommonUtils;

class CancelCollectSuccessTask implements Runnable {
    final CancelCollectCallback owner;

    CancelCollectSuccessTask(CancelCollectCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (!owner.activity.isFinishing()) {
            CommonUtils.dismissLoading();
            // The other collected ids are saved before the collect view is redrawn.
            owner.activity.isCollected = false;
            AppConfig.saveCollectIds(owner.activity, owner.activity.collectIds);

            // Passes the flag that was just cleared, so the view is drawn as not collected.
            owner.activity.refreshCollectState(owner.activity.collectView, owner.activity.isCollected);
            Toast.makeText(owner.activity, "取消收藏", Toast.LENGTH_SHORT).show();
        }
    }
}
