/*
 * Opens ActivityColleagueSpace for the user id fixed at construction. The id goes in the "userid"
 * extra, and the activity is started through the owning ConversationAdapter's context, so each row
 * needs its own instance.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.activity.ActivityColleagueSpace;

class ConversationAvatarClickListener implements View.OnClickListener{
    private final String userId;
	final ConversationAdapter adapter;
    
    ConversationAvatarClickListener(ConversationAdapter parent,String userId){
    	this.adapter = parent;
    	this.userId = userId;
    }
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, ActivityColleagueSpace.class).putExtra("userid",
				userId);
		adapter.context.startActivity(intent);
	}

}
