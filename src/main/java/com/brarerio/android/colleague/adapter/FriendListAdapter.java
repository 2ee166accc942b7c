/*
 * Adapter for the friend list that marks friends whose name is not yet in the stored "friendsName"
 * string. createItemView and reorderFriends both load that string lazily into cachedNames. The
 * click listeners save a name, clear cachedNames so it is reloaded, call reorderFriends and notify
 * the list. reorderFriends rebuilds items from otherItems with unmarked friends moved to the
 * front.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.activity.UserPrefs;
import com.brarerio.android.colleague.model.Friend;
import com.brarerio.android.colleague.model.JSONModel;

import java.util.Vector;

public class FriendListAdapter extends JsonListAdapter {
    Context context2;
    /**
     * Copy of the stored "friendsName" value; null means not loaded yet, and the listeners reset
     * it to null after saving so the next read sees the new name.
     */
    String cachedNames;
    /**
     * The list last built by reorderFriends; after a reorder, items refers to this same Vector.
     */
    Vector<JSONModel> filteredList;

    public FriendListAdapter(Context context, Vector<JSONModel> items2) {
        super(context, items2);
        context2 = context;
    }

    @Override
    int getLayoutTypeCount() {
        return 1;
    }

    @Override
    int getViewType(int position) {
        return 0;
    }

    @Override
    View createItemView(int position, View convertView, ViewGroup parent, int viewType) {
        FriendListHolder holder;
        if (convertView == null) {
            holder = new FriendListHolder(this);
            convertView = getInflater().inflate(R.layout.cell_friendlist, null);
            holder.avatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.infoLayout = (LinearLayout) convertView.findViewById(R.id.layout_info);
            holder.rowLayout = (RelativeLayout) convertView.findViewById(2131166662);
            holder.clickArea = (LinearLayout) convertView.findViewById(R.id.tv_conversation);
            holder.descView = (TextView) convertView.findViewById(R.id.tv_desc);
            holder.markIcon = (ImageView) convertView.findViewById(R.id.iv_mark);
            convertView.setTag(holder);
        } else {
            // A recycled row's holder is reused from its tag, so its views must stay the ones
            // found when it was inflated.
            holder = (FriendListHolder) convertView.getTag();
            // Recycled rows get the placeholder resource back before ImageLoader is called with the new
            // url, so the previous friend's picture is not kept.
            holder.avatar.setImageResource(2130838730);
        }

        // Every entry is cast to Friend, so the adapter must hold only Friend models.
        Friend friend = (Friend) items.get(position);
        if (cachedNames == null) {
            cachedNames = UserPrefs.getStoredName(this.context2, "friendsName");
        }

        // The literal string "null" is treated as no names stored, so every friend gets the mark
        // icon and a white background.
        if (cachedNames.equals("null")) {
            holder.markIcon.setVisibility(View.VISIBLE);
            holder.clickArea.setBackgroundColor(context2.getResources().getColor(R.color.white));
        } else {
            // Matching is a substring test on the whole stored string, so a friend named "Li"
            // counts as stored when "Lin" is; a null name is tested as "null" through the
            // concatenation.
            if (cachedNames.contains("" + friend.name)) {
                holder.markIcon.setVisibility(View.INVISIBLE);
                holder.clickArea.setBackgroundColor(context2.getResources().getColor(R.color.common_bg_background));
            } else {
                holder.markIcon.setVisibility(View.VISIBLE);
                holder.clickArea.setBackgroundColor(context2.getResources().getColor(R.color.white));
            }
        }
        // descrip follows the same convention: the literal "null" shows as empty text instead of
        // the word.
        if (!"null".equals(friend.descrip)) {

            holder.descView.setText("" + friend.descrip);
        } else {
            holder.descView.setText("");
        }

        Log.i("Tag123", friend.descrip);

        holder.nameView.setText(friend.name);
        // Listeners are rebuilt on each bind; the conversation one holds the Friend, the space one
        // both the position and the Friend.
        holder.clickArea.setOnClickListener(new FriendConversationListener(this, friend));
        holder.infoLayout.setOnClickListener(new FriendSpaceListener(this, position, friend));
        ImageLoader.getInstance().displayImage(friend.napicurl, holder.avatar, MyApplication.getInstance().roundedCorner10Options);
        return convertView;
    }

    // Friends whose names are not stored yet are moved to the front
    public Vector<JSONModel> reorderFriends() {
        // Walks otherItems, not items, so each call rebuilds from the same source list. Unstored
        // friends are inserted at index 0, which reverses their order: with A, B, C where only B
        // is stored, the pass gives [A], [A, B], then [C, A, B].
        filteredList = new Vector<>();
        for (int ii = 0; ii < otherItems.size(); ii++) {
            Friend friend = (Friend) otherItems.get(ii);
            if (cachedNames == null) {
                cachedNames = UserPrefs.getStoredName(this.context2, "friendsName");
            }

            if (cachedNames.equals("null")) {
                filteredList.add(friend);
            } else {
                if (cachedNames.contains("" + friend.name)) {
                    filteredList.add(friend);
                } else {
                    filteredList.insertElementAt(friend, 0);
                }
            }
        }
        // items is replaced by the new list, so later binds read the reordered entries; callers
        // still call notifyDataSetChanged to redraw.
        items = filteredList;
        return items;
    }
}
