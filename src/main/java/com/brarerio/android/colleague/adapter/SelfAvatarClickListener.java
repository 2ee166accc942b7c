/*
 * Opens ActivityColleagueSpace for the signed-in user, using the adapter's context4 and the user
 * snapshot taken in its constructor; that user must be non-null when the avatar is tapped.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.activity.ActivityColleagueSpace;

class SelfAvatarClickListener implements View.OnClickListener{
	final ChatMessageAdapter adapter;
    
    SelfAvatarClickListener(ChatMessageAdapter parent){
    	this.adapter = parent;
    }
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context4,ActivityColleagueSpace.class).putExtra("userid",
				adapter.user.getUserid());
		adapter.context4.startActivity(intent);
	}

}
