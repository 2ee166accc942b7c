/*
 * Posted after a failed friend-activity load; unless the activity is finishing, it refreshes the
 * adapter and shows a short toast of a fixed message followed by the failure data.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

class FriendActiveLoadErrorTask implements Runnable {
    final FriendActiveCallback parent;
    private final Object data;

    FriendActiveLoadErrorTask(FriendActiveCallback cb, Object obj) {
        parent = cb;
        data = obj;
    }

    @Override
    public void run() {
        if (parent.activity.isFinishing()) {
            return;
        }

        parent.activity.adapter.notifyDataSetChanged();
        Toast.makeText(parent.activity, "加载数据错误" + data, Toast.LENGTH_SHORT).show();
    }
}
