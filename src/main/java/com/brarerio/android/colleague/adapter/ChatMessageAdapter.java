/*
 * Binds a list of chat messages to rows for a one-to-one chat with the user named by userId.
 * getViewType gives 1 for a message sent by userId and 0 for any other sender. createItemView then
 * sends 0 to getSelfItemView (right layout, signed-in user's avatar) and 1 to getOtherItemView
 * (left layout, userId's avatar from NotifyCenter's cache). Both row builders reuse a convertView
 * through the ChatViewHolder kept as its tag, and both show text bodies only. Avatar taps open
 * ActivityColleagueSpace through listeners that read context4, userId and user from this adapter.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.activity.NotifyCenter;
import com.brarerio.android.colleague.data.CurrentUser;
import com.brarerio.android.colleague.model.ColleagueUser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ChatMessageAdapter extends JsonListAdapter {

	/**
	 * Held by reference, not copied; getCount, getItem, getViewType and both row builders all read
	 * this same list.
	 */
	private List<EMMessage> messages;
	Context context4;
	/**
	 * The chat partner's id: messages whose sender equals it go on the left, and
	 * OtherAvatarClickListener opens this user's space.
	 */
	String userId;
	/**
	 * The signed-in user, read once in the constructor; its avatar URL fills every right row and
	 * its id goes to SelfAvatarClickListener.
	 */
	ColleagueUser user;

	public ChatMessageAdapter(List<EMMessage> messages, String userId,
			Context context) {
		context4 = context;
		this.messages = messages;
		this.userId = userId;
		
		user = CurrentUser.getInstance().getUser();
	}

	private View getOtherItemView(int position, View convertView,
			ViewGroup parent) {
		ChatViewHolder holder = null;


		// A new row inflates the left layout and keeps its two views in a ChatViewHolder tag; a
		// recycled row takes them back from the tag with no further lookup.
		if (convertView == null) {
			holder = new ChatViewHolder(this);
			// Inflating with a null parent means the layout root's own layout parameters are not
			// applied.
			convertView = LayoutInflater.from(context4).inflate(
					R.layout.layout_chat_item_left, null);
			holder.avatarView = (ImageView) convertView.findViewById(R.id.avatar);
			holder.contentText = (TextView) convertView.findViewById(R.id.text_content);
			convertView.setTag(holder);
		}else {
			holder = (ChatViewHolder) convertView.getTag();
		}
		
		final EMMessage message = messages.get(position);
		String localTime = new SimpleDateFormat("HH:mm:ss").format(new Date(message.getMsgTime()));
		//设置当前会话头像的点击事件
		holder.avatarView.setOnClickListener(new OtherAvatarClickListener(this));
		DisplayImageOptions options = new DisplayImageOptions.Builder()
		.cacheOnDisk(true) 
		.build(); 
		// The URL is looked up by userId, not taken from the message, so every left row shows the
		// same picture; the image is also cached on disk.
		ImageLoader.getInstance().displayImage(NotifyCenter.getInstance().userInfoCache.getAvatarUrl(userId), holder.avatarView,options);
		
		// Only a text body is shown; any other body type shows empty content.
		String content = message.getBody() instanceof EMTextMessageBody
				? ((EMTextMessageBody)message.getBody()).getMessage() : "";
		holder.contentText.setText(content);

		return convertView;
	}
	
	private View getSelfItemView(int position, View convertView,
			ViewGroup parent) {

		ChatViewHolder holder = null;
		
		if (convertView == null) {
			holder = new ChatViewHolder(this);
			convertView = LayoutInflater.from(context4).inflate(
					R.layout.layout_chat_item_right, null);
			holder.avatarView = (ImageView) convertView.findViewById(R.id.avatar);
			holder.contentText = (TextView) convertView.findViewById(R.id.text_content);
			convertView.setTag(holder);
		}else {
			holder = (ChatViewHolder) convertView.getTag();
		}
		
		final EMMessage message = messages.get(position);
		String localTime = new SimpleDateFormat("HH:mm:ss").format(new Date(message.getMsgTime()));
		
		//显示当前登陆用户的头像
		DisplayImageOptions options = new DisplayImageOptions.Builder()
		.cacheOnDisk(true) 
		.build(); 
		// Each right row shows the same avatar, taken from the user snapshot rather than from the
		// message.
		ImageLoader.getInstance().displayImage(user.getNapicurl(), holder.avatarView,options);
		//设置当前登陆用户头像的点击事件
		holder.avatarView.setOnClickListener(new SelfAvatarClickListener(this));
		String content = message.getBody() instanceof EMTextMessageBody
				? ((EMTextMessageBody)message.getBody()).getMessage() : "";
		holder.contentText.setText(content);

		return convertView;
	}

	@Override
	int getViewType(int index) {
		EMMessage message = messages.get(index);

		// getFrom must be non-null or this throws. Example: with userId "u1", a message from "u1"
		// gives 1 and a message from anyone else gives 0.
		if (message.getFrom().equals(userId)) {
			return 1;
		}

		return 0;
	}

	@Override
	View createItemView(int index, View convertView, ViewGroup parent, int viewType) {
		// Type 0 (sender is not userId) gets the right-side self layout; any other value gets the
		// left layout.
		if (viewType == 0) {
			return getSelfItemView(index, convertView, parent);
		} else {
			return getOtherItemView(index, convertView, parent);
		}
	}
	
	@Override
	int getLayoutTypeCount() {
		// Two layouts, one for each of the two values getViewType returns.
		return 2;
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so an item's id shifts when entries are inserted or removed
		// before it.
		return position;
	}
}
