/*
 * Binds ActivityFriendActive's friendActives list to list rows, reading the activity's list on
 * every call so counts and rows match whatever it holds then. getView reuses rows through a
 * FriendActiveViewHolder kept as the row's tag, fills avatar, name and description, and attaches a
 * click listener that opens a conversation with that row's user.
 */
package com.brarerio.android.colleague.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.model.FriendActive;

public class FriendActiveAdapter extends BaseAdapter {

    final ActivityFriendActive activity;

    public FriendActiveAdapter(ActivityFriendActive act) {
        activity = act;
    }

    @Override
    public int getCount() {
        return activity.friendActives.size();
    }

    @Override
    public Object getItem(int i) {
        return activity.friendActives.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so a row's id changes if rows are inserted before it.
        return i;
    }

    @Override
    public View getView(int pos, View v, ViewGroup vg) {
        FriendActiveViewHolder holder;
        // A null view means there is no row to recycle: inflate one and cache its child views in a
        // holder so later binds skip findViewById.
        if (v == null) {
            holder = new FriendActiveViewHolder(activity);
            v = LayoutInflater.from(this.activity).inflate(R.layout.item_friend_active, null);
            holder.avatarView = (ImageView) v.findViewById(R.id.ia_avatar);
            holder.nameView = (TextView) v.findViewById(R.id.ia_name);
            holder.descripView = (TextView) v.findViewById(R.id.ia_descrip);
            holder.actionLayout = (LinearLayout) v.findViewById(R.id.ia_action_layout);
            holder.moreLayout = (RelativeLayout) v.findViewById(R.id.ia_rl_more);
            holder.itemLayout = (LinearLayout) v.findViewById(R.id.ia_item_layout);
            v.setTag(holder);

        } else {
            holder = (FriendActiveViewHolder) v.getTag();
            // A recycled row still shows the previous user's avatar; resetting to the placeholder
            // keeps it from showing while the new image loads.
            holder.avatarView.setImageResource(R.drawable.ic_user_avatar);
        }

        FriendActive item = this.activity.friendActives.get(pos);
        ImageLoader.getInstance().displayImage(item.napicurl,
                holder.avatarView,
                MyApplication.getInstance().roundedCorner10Options);

        holder.nameView.setText(item.name);

        // The literal string "null" is not shown, and the view is then cleared.
        if (!"null".equals(item.descrip)) {
            holder.descripView.setText("" + item.descrip);
        } else {
            holder.descripView.setText("");
        }

        // A new listener per bind captures this position's item, so a recycled row opens the
        // conversation of the user it now shows.
        holder.itemLayout.setOnClickListener(
                new FriendActiveItemClickListener(this, item));

        // Registering even an empty listener makes the view clickable, so taps on it are handled
        // there.
        holder.actionLayout.setOnClickListener(new FriendActiveEmptyClickListener(this));
        return v;
    }
}
