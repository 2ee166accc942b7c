/*
 * On a tap, marks every message in the chosen conversation as read, then opens
 * ActivityColleagueConversation through the adapter's context. It passes the conversation id,
 * nickname, avatar URL and unread count as extras.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Intent;
import android.view.View;

import com.hyphenate.chat.EMClient;
import com.brarerio.android.colleague.activity.ActivityColleagueConversation;

class ConversationClickListener implements View.OnClickListener{
	private final String conversationId;
	private final String nickname;
	private final String avatarUrl;
	private final int unreadCount;
	final ConversationAdapter adapter;
    
    ConversationClickListener(ConversationAdapter parent,String conversationId,String nickname,
    		String avatarUrl,int unreadCount){
    	this.adapter = parent;
    	this.conversationId = conversationId;
    	this.nickname = nickname;
    	this.avatarUrl = avatarUrl;
    	this.unreadCount = unreadCount;
    }
	@Override
	public void onClick(View v) {
		//把会话的未读信息置为已读
		EMClient.getInstance().chatManager().getConversation(conversationId).markAllMessagesAsRead();
		Intent intent = new Intent(adapter.context,ActivityColleagueConversation.class);
		// The conversation id is sent under the "userid" key, so it also serves as the partner's
		// user id.
		intent.putExtra("userid", conversationId);
		//把好友信息传递过去
		intent.putExtra("usernick", nickname);
		intent.putExtra("userhead", avatarUrl);
		//把未读消息的条数传递过去
		intent.putExtra("unReadNum", unreadCount);
		adapter.context.startActivity(intent);
	}

}
