/*
 * Opens a conversation with a row's user, sending userid, usernick (the item's name) and userhead
 * (the avatar url) as extras.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.model.FriendActive;

class FriendActiveItemClickListener implements View.OnClickListener {
    final FriendActiveAdapter adapter;
    private final FriendActive item;

    FriendActiveItemClickListener(FriendActiveAdapter adp, FriendActive fa) {
        adapter = adp;
        item = fa;
    }

    /**
     * The item is fixed when the row is bound, so the click targets the user the row showed at
     * that bind.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity,ActivityColleagueConversation.class);
        intent.putExtra("userid", item.userid);
        intent.putExtra("usernick", item.name);
        intent.putExtra("userhead", item.napicurl);
        adapter.activity.startActivity(intent);
    }
}
