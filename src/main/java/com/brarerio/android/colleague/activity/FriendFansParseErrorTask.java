/*
 * Posted to the UI thread after a JSON parse error in the fans reply: refreshes the adapter and
 * shows a short toast of a fixed message plus the exception text.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import org.json.JSONException;

class FriendFansParseErrorTask implements Runnable {
    final FriendFansListCallback parent;
    private final JSONException error;

    FriendFansParseErrorTask(FriendFansListCallback cb, JSONException e) {
        this.parent = cb;
        error = e;
    }

    public void run() {
        parent.activity.adapter.notifyDataSetChanged();
        Toast.makeText(this.parent.activity, "解析数据错误" + error, Toast.LENGTH_SHORT).show();
    }
}
