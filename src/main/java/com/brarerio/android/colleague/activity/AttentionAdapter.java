/*
 * Binds ActivitybbsAttention's items and itemChecked vectors to list rows and sends subscribe or
 * unsubscribe requests. getView shows each sector's picture, name and text, plus an icon
 * reflecting its flag; a tap on the icon calls updateSubscription. updateSubscription stores the
 * operation code, target icon and failure text in fields, shows a loading dialog, and calls
 * UserManager.updateUserFlag with a SubscribeCallback. On success the callback's runnable flips
 * the flag, sets the stored icon and calls saveUnsubscribed. On failure it shows the stored text.
 */
package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.Attention;
import com.brarerio.android.colleague.util.CommonUtils;

import java.util.Vector;

class AttentionAdapter extends BaseAdapter {

    /**
     * Set by updateSubscription and read later by the success and failure runnables; a second tap
     * before the reply arrives overwrites them.
     */
    String opCode = "";
    int iconRes = 0;
    String toastMessage = "";

    final ActivitybbsAttention activity;

    AttentionAdapter(ActivitybbsAttention activity){
        this.activity = activity;
    }

    /**
     * Example: flags true, false, true for sectors A, B, C store the list [B] on the user.
     */
    final void saveUnsubscribed() {
        Vector<String> unsubscribed = new Vector<String>();
        for (int i = 0; i < this.activity.items.size(); i++)
            if (!this.activity.itemChecked.get(i)) {
                unsubscribed.add(((Attention) this.activity.items.get(i)).sectorid);
            }
        UserManager.getInstance().getUser().uid_nobbssubscription = unsubscribed;
    }

    /**
     * subscribed is the row's current flag: true sends "01" and shows add_friend after success,
     * false sends "00" and shows friend.
     */
    final void updateSubscription(ImageView subscribeView, boolean subscribed, int position) {
        if (subscribed) {
            opCode = "01";
            iconRes = R.drawable.add_friend;
            toastMessage = "取消订阅失败";
        } else {
            opCode = "00";
            iconRes = R.drawable.friend;
            toastMessage = "订阅失败";
        }
        // The dialog stays up until SubscribeSuccessRunnable or SubscribeFailRunnable dismisses
        // it.
        CommonUtils.showLoading((Context) this.activity, "请稍等");

        UserManager.getInstance().updateUserFlag(
                UserManager.getInstance().getUser().uid, opCode,
                ((Attention) this.activity.items.get(position)).sectorid,
                new SubscribeCallback(this, position, subscribed, subscribeView));
    }

    @Override
    public int getCount() {
        return this.activity.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.activity.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it changes whenever the list is reloaded.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AttentionViewHolder holder = null;
        // Recycled rows reuse the holder stored in their tag and skip inflating and lookups.
        if (convertView == null) {
            holder = new AttentionViewHolder(this);
            convertView = LayoutInflater.from(this.activity).inflate(
                    R.layout.item_attention, null);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.attention_avatar);
            holder.nameView = (TextView) convertView.findViewById(R.id.attention_name);
            holder.descView = (TextView) convertView.findViewById(R.id.attention_desc);
            holder.subscribeView = (ImageView) convertView.findViewById(R.id.attention_subscribe);
            convertView.setTag(holder);
        } else {
            holder = (AttentionViewHolder) convertView.getTag();
        }

        ImageLoader.getInstance().displayImage(((Attention) this.activity.items.get(position)).picurl,
                holder.avatarView, MyApplication.getInstance().stretchedOptions);
        holder.nameView.setText(((Attention) this.activity.items.get(position)).sectorname);
        holder.descView.setText(((Attention) this.activity.items.get(position)).proverbs);
        // friend means currently subscribed and add_friend means not subscribed, mirroring the
        // icons chosen in updateSubscription.
        boolean subscribed = this.activity.itemChecked.get(position);
        if (subscribed) {
            holder.subscribeView.setImageResource(R.drawable.friend);
        } else {
            holder.subscribeView.setImageResource(R.drawable.add_friend);
        }
        // A new listener is set on every bind because recycled rows would otherwise keep an old
        // position.
        holder.subscribeView.setOnClickListener(new AttentionItemClickListener(this, position));

        // Uses the activity flag at bind time, so a change to canOperate shows only after the rows
        // are bound again.
        holder.subscribeView.setClickable(this.activity.canOperate);
        holder.subscribeView.setEnabled(this.activity.canOperate);
        return convertView;
    }

}
