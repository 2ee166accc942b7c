/*
 * Receives chat SDK callbacks and acts only on newly received messages. Each sender's nickname and
 * avatar are copied from message attributes into the contact cache, then the whole batch is
 * broadcast under three NotifyCenter event names. MessageHandler calls back into
 * notifyActivityFocus to broadcast follow notices.
 */
package com.brarerio.android.colleague.data;

import android.os.Handler;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.brarerio.android.colleague.activity.NotifyCenter;

import java.util.List;

/**
 * 处理网络消息监听，分发到不同界面处理
 * 
 *
 */
public class ChatMessageListener implements EMMessageListener {

	/**
	 * Built with this listener so MessageHandler can route follow notices back through
	 * notifyActivityFocus.
	 */
	Handler handler = new MessageHandler(this);
	
	
	@Override
	public void onMessageReceived(List<EMMessage> messages) {
		// 及时缓存发消息人的资料
		cacheContacts(messages);
		
		// Runs after caching so screens reacting to these events can already find the sender's
		// name and avatar.
		notifyConversations(messages);
	}

	private void cacheContacts(List<EMMessage> messages) {
		for (EMMessage message : messages) {
			String contact;
			try {
				contact = message.getFrom();
				String nick;
				String head;
				nick = message.getStringAttribute("fromnick");
				head = message.getStringAttribute("fromhead");
				NotifyCenter.getInstance().contactCache.updateContact(contact, head, nick);
			} catch (HyphenateException e) {
				e.printStackTrace();
			}
		}
	}

	private void notifyConversations(List<EMMessage> messages) {
		NotifyCenter.getInstance().dispatch("receiveConversation", messages);
		NotifyCenter.getInstance().dispatch("acMessageNewMsg", messages);
		NotifyCenter.getInstance().dispatch("acConversation", messages);
	}

	protected void notifyActivityFocus(String resume) {
		NotifyCenter.getInstance().dispatch("activityFocus", resume);
	}

	@Override
	public void onCmdMessageReceived(List<EMMessage> messages) {

	}

	@Override
	public void onMessageReadAckReceived(List<EMMessage> messages) {

	}

	@Override
	public void onMessageDeliveryAckReceived(List<EMMessage> message) {

	}

	@Override
	public void onMessageChanged(EMMessage message, Object change) {

	}

}
