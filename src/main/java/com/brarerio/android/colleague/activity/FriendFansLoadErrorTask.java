/*
 * Posted after a failed fans load; unless the activity is finishing, it refreshes the adapter and
 * shows a short toast of a fixed message followed by the failure data.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

class FriendFansLoadErrorTask implements Runnable {
    final FriendFansListCallback parent;
    private final Object data;

    FriendFansLoadErrorTask(FriendFansListCallback cb, Object obj) {
        this.parent = cb;
        data = obj;
    }

    public void run() {
        if (!this.parent.activity.isFinishing()) {
            this.parent.activity.adapter.notifyDataSetChanged();
            Toast.makeText(this.parent.activity, "加载数据错误" + data, Toast.LENGTH_SHORT).show();
        }
    }
}
