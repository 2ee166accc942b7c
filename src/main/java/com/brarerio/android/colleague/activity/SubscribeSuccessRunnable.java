/*
 * On the UI thread after a successful subscription change, it closes the loading dialog and flips
 * the row's flag. It then saves the new unsubscribed list on the user and sets the icon that
 * updateSubscription chose.
 */
package com.brarerio.android.colleague.activity;

import android.widget.ImageView;

import com.brarerio.android.colleague.util.CommonUtils;

class SubscribeSuccessRunnable implements Runnable {

	final SubscribeCallback callback;
	private final int position;
	private final boolean subscribed;
	private final ImageView view;
	
	SubscribeSuccessRunnable(SubscribeCallback callback, int position,
			boolean subscribed, ImageView view){
		this.callback = callback;
		this.position = position;// 当前操作订阅的item序号
		this.subscribed = subscribed;// 当前操作订阅还是已经订阅且想取消订阅
		this.view = view;// 当前图标
	}

	@Override
	public void run() {
		CommonUtils.dismissLoading();

		// Example: a row that was subscribed (true) becomes false, so its sector joins the saved
		// unsubscribed list.
		this.callback.adapter.activity.itemChecked.set(this.position, !this.subscribed);
		this.callback.adapter.saveUnsubscribed();// 存下已经取消的订阅
		// iconRes is the adapter's latest choice, so it matches this request only if no other tap
		// came in between.
		this.view.setImageResource(this.callback.adapter.iconRes);
	}
}
