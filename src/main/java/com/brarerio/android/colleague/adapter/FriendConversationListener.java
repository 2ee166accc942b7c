/*
 * Click handler for a friend's conversation area. It builds an intent for
 * ActivityColleagueConversation with the friend's id, name and picture, and saves the friend's
 * name under "friendsName" together with the current cachedNames. It then reloads and reorders the
 * list before starting the activity.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.activity.ActivityColleagueConversation;
import com.brarerio.android.colleague.activity.UserPrefs;
import com.brarerio.android.colleague.model.Friend;

class FriendConversationListener implements View.OnClickListener {
    final FriendListAdapter owner;
    private final Friend friend;

    FriendConversationListener(FriendListAdapter owner, Friend friend) {
        this.owner = owner;
        this.friend = friend;
    }

    public void onClick(View v) {
        Intent mIntent = new Intent(owner.context2, ActivityColleagueConversation.class);
        mIntent.putExtra("userid", this.friend.userid);
        mIntent.putExtra("usernick", this.friend.name);
        mIntent.putExtra("userhead", this.friend.napicurl);

        UserPrefs.saveStrName(owner.context2, "friendsName", this.friend.name, owner.cachedNames);
        // Clearing cachedNames makes reorderFriends, and the next bind, read the just saved value
        // again instead of the old copy; without this the friend would stay marked and keep its
        // place.
        owner.cachedNames = null;
        owner.reorderFriends();
        owner.notifyDataSetChanged();
        owner.context2.startActivity(mIntent);
    }
}
