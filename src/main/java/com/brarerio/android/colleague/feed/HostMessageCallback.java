/*
 * Forwards a successful result to the CommentHost's handler as a Message with what set to 10 and
 * the result as obj; failures are dropped.
 */
package com.brarerio.android.colleague.feed;

import android.os.Message;

import com.brarerio.android.colleague.data.ResultListener;

class HostMessageCallback implements ResultListener {
    final CommentHost host;

    HostMessageCallback(CommentHost commentHost) {
        host = commentHost;
    }

    @Override
    public void onSuccess(Object o) {
        // Message.obtain takes a message from the system pool instead of allocating a new one.
        Message msg = Message.obtain();
        msg.what = 10;
        msg.obj = o;
        host.handler.sendMessage(msg);
    }

    @Override
    public void onFailure(Object o) {

    }
}
