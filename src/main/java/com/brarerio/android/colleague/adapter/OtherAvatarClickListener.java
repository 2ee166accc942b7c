/*
 * Opens ActivityColleagueSpace for the chat partner, reading userId and context4 from the
 * ChatMessageAdapter at tap time rather than holding copies.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.activity.ActivityColleagueSpace;

class OtherAvatarClickListener implements View.OnClickListener{
    final ChatMessageAdapter adapter;
    
    OtherAvatarClickListener(ChatMessageAdapter parent){
    	this.adapter = parent;
    }
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context4,ActivityColleagueSpace.class).putExtra("userid",
				adapter.userId);
		adapter.context4.startActivity(intent);
	}

}
