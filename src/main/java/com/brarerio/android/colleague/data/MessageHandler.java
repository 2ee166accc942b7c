/*
 * Dispatches on msg.what. Codes 0 and 10 to 12 start StatisticsLoader fetches, and 11 and 12 also
 * send a follow notice built from msg.obj through the listener. Codes 13 and 14 broadcast
 * NotifyCenter events with no payload; other codes are ignored.
 */
package com.brarerio.android.colleague.data;

import android.os.Handler;
import android.os.Message;

import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.activity.NotifyCenter;
import com.brarerio.android.colleague.activity.StatisticsLoader;

/**
 * 更新消息提示
 * 
 *
 */
class MessageHandler extends Handler {
	
	final ChatMessageListener listener;
	
	
	MessageHandler(ChatMessageListener chatMessageListener){
		this.listener=chatMessageListener;
	}

	@Override
	public void handleMessage(Message msg) {
		// Messages run on the looper of the thread that created the handler, because the
		// no-argument Handler constructor is used.
		if (msg.what == 0) {
			// 请求新动态提示
			StatisticsLoader.getInstance("FragmentMainNew").fetchNewDynamic( MyApplication.getInstance().getApplicationContext());
		} else if (msg.what == 10) {
			// 拉取新的未读消息提示
			StatisticsLoader.getInstance("FragmentMainNew").fetchStatistics();
		} else if (msg.what == 11) {
			// 有人关注了我，成为我的粉丝
			StatisticsLoader.getInstance("FragmentMainNew").fetchStatistics();
			// msg.obj must be the follower's name as a String; any other type throws
			// ClassCastException here.
			String username = (String) msg.obj;
			String resume = username + "刚刚关注了您,成为了您的粉丝";
			listener.notifyActivityFocus(resume);
		} else if (msg.what == 12) {
			// 有人关注了我，成为我的好友
			StatisticsLoader.getInstance("FragmentMainNew").fetchStatistics();
			String username = (String) msg.obj;
			String resume = username + "刚刚关注了您,成为了您的好友";
			listener.notifyActivityFocus(resume);
		}else if(msg.what == 13){
			NotifyCenter.getInstance().dispatch("sharegetuiMessage", (Object) null);
		}else if(msg.what == 14){
			NotifyCenter.getInstance().dispatch("notifygetuiMessage", (Object) null);
		}
	}

}
