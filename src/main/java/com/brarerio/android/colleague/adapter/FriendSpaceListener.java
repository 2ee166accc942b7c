/*
 * Click handler for a friend's info area that opens ActivityColleagueSpace and then does the same
 * save, reset, reorder and refresh steps as the conversation handler.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.activity.ActivityColleagueSpace;
import com.brarerio.android.colleague.activity.UserPrefs;
import com.brarerio.android.colleague.model.Friend;

class FriendSpaceListener implements View.OnClickListener {
    final FriendListAdapter owner;
    private final int position;
    private final Friend friend;

    FriendSpaceListener(FriendListAdapter owner, int position, Friend friend) {
        this.owner = owner;
        this.position = position;
        this.friend = friend;
    }

    public void onClick(View v) {
        Intent mIntent = new Intent(owner.context2, ActivityColleagueSpace.class);
        // The userid comes from owner.items at the stored position, while the saved name comes
        // from the Friend captured at bind time; both refer to one friend only while items is
        // unchanged since the bind.
        String userid = ((Friend) owner.items.get(this.position)).userid;
        mIntent.putExtra("userid", userid);
        owner.context2.startActivity(mIntent);
        UserPrefs.saveStrName(owner.context2, "friendsName", this.friend.name, owner.cachedNames);
        owner.cachedNames = null;
        owner.reorderFriends();
        owner.notifyDataSetChanged();
    }
}
