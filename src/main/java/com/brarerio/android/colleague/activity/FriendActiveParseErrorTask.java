/*
 * Posted to the UI thread after a JSON parse error: refreshes the friend-activity adapter and
 * shows a short toast of a fixed message followed by the exception text.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import org.json.JSONException;

class FriendActiveParseErrorTask implements Runnable {
    final FriendActiveCallback parent;
    private final JSONException error;

    FriendActiveParseErrorTask(FriendActiveCallback cb, JSONException e) {
        parent = cb;
        error = e;
    }

    @Override
    public void run() {
        parent.activity.adapter.notifyDataSetChanged();
        Toast.makeText(parent.activity, "解析数据错误" + error, Toast.LENGTH_SHORT).show();
    }
}
