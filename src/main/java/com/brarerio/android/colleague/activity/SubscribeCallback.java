/*
 * Receives the reply to a subscribe or unsubscribe request and moves it to the UI thread. Success
 * runs SubscribeSuccessRunnable with the row's position, old flag and icon; failure runs
 * SubscribeFailRunnable with the result.
 */
package com.brarerio.android.colleague.activity;

import android.widget.ImageView;

import com.brarerio.android.colleague.data.ResultListener;

class SubscribeCallback implements ResultListener {

    final AttentionAdapter adapter;
    private final int position;
    private final boolean subscribed;
    private final ImageView view;

    SubscribeCallback(AttentionAdapter adapter, int position,
                      boolean subscribed, ImageView view){
        this.adapter = adapter;
        this.position = position;
        this.subscribed = subscribed;
        this.view = view;
    }

    @Override
    public void onSuccess(Object result) {
        // Posted to the UI thread because the runnable changes the icon and dismisses the loading
        // dialog.
        this.adapter.activity.runOnUiThread(new SubscribeSuccessRunnable(this, this.position, this.subscribed, this.view));
    }

    @Override
    public void onFailure(Object result) {
        this.adapter.activity.runOnUiThread(new SubscribeFailRunnable(this, result));
    }
}
