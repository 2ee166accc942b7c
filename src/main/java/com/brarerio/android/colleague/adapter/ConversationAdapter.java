package com.brarerio.android.colleague.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMTextMessageBody;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.activity.NotifyCenter;
import com.brarerio.android.colleague.util.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Conversation list. Each row shows the peer's cached nickname and avatar, the last message text
 * and time, and an unread badge.
 */
public class ConversationAdapter extends BaseAdapter {

	Context context;
	List<EMConversation> conversations;

	public ConversationAdapter(Context context,
			List<EMConversation> conversations) {
		this.context = context;
		this.conversations = conversations;
	}

	@Override
	public int getCount() {
		return conversations.size();
	}

	@Override
	public Object getItem(int position) {

		return conversations.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	//长按item的监听
	private void bindLongClick(RelativeLayout relativeLayout,String userid,int position){
		relativeLayout.setOnLongClickListener(new ConversationLongClickListener(this,userid,position));
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Views are looked up only for a freshly inflated row; recycled rows take the holder from
		// their tag.
		if (convertView == null) {
			holder = new ViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.layout_conversation_item, null);
			holder.imageView = (ImageView) convertView.findViewById(R.id.header_img);
			holder.readView = (TextView) convertView.findViewById(R.id.text_count);
			holder.nameView = (TextView) convertView.findViewById(R.id.text_name);
			holder.titleView = (TextView) convertView.findViewById(R.id.text_content);
			holder.dateView = (TextView) convertView.findViewById(R.id.text_date);
			holder.layout = (RelativeLayout) convertView.findViewById(R.id.rl_conversation_item);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		EMConversation conversation = conversations.get(position);
		
		String userid = conversation.conversationId();
		// Every conversation needs a last message, or this throws. The time is first rendered as
		// "yyyy-MM-dd HH:mm:ss", and that string is what formatChatTime receives.
		String time = CommonUtils.formatChatTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(conversation.getLastMessage().getMsgTime())));
		// Only a text body is shown; any other body type shows empty content.
		String content = conversation.getLastMessage().getBody() instanceof EMTextMessageBody
				? ((EMTextMessageBody)conversation.getLastMessage().getBody()).getMessage() : "";
		holder.titleView.setText(content);
		String usernick = NotifyCenter.getInstance().userInfoCache.getNickname(userid);
		String userhead = NotifyCenter.getInstance().userInfoCache.getAvatarUrl(userid);
		
		holder.dateView.setText(time);
		holder.nameView.setText(usernick);
		
		int unReadNum = conversation.getUnreadMsgCount();
		// Both branches are needed because a recycled row may still show an earlier badge. For
		// example, 3 unread shows "3" and 0 hides the badge.
		if (unReadNum > 0) {
			holder.readView.setText(unReadNum+"");
			holder.readView.setVisibility(View.VISIBLE);
		}else {
			holder.readView.setVisibility(View.GONE);
		}
		
		// Listeners are rebound on every call because a recycled row may still hold another
		// conversation's id and position.
		bindLongClick(holder.layout, userid,position);
		
		ImageLoader.getInstance().displayImage(userhead, holder.imageView, MyApplication.getInstance().roundedCorner10Options);
		holder.imageView.setOnClickListener(new ConversationAvatarClickListener(this,userid));
		// The unread count is captured at bind time, so a click passes the number shown when the
		// row was drawn.
		holder.layout.setOnClickListener(new ConversationClickListener(this,userid,usernick,userhead,unReadNum));
		
		
		return convertView;
	}

}
