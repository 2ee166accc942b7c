/*
 * BaseAdapter over a caller-owned list of LeaveMsg. Position serves as both index and id. Each row
 * loads the avatar through the universal image loader and sets the nick, date and message text.
 */
package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.model.LeaveMsg;

import java.util.List;

/**
 * ActivityLeaveWorld 的留言列表：头像、昵称、时间、留言内容。
 */
class LeaveMsgAdapter extends BaseAdapter {

	private final Context context;
	/**
	 * The list is held by reference, so the owner must call notifyDataSetChanged after changing
	 * it.
	 */
	private final List<LeaveMsg> messages;

	LeaveMsgAdapter(Context context, List<LeaveMsg> messages) {
		this.context = context;
		this.messages = messages;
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
		// Ids are positions, so they shift whenever items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused as they are. Every field is set below, so no value from an
		// earlier message remains.
		if (convertView == null) {
			// Inflated with a null parent, so the root's layout params from XML are not applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_leave_msg, null);
		}
		LeaveMsg msg = messages.get(position);
		ImageView avatar = (ImageView) convertView.findViewById(R.id.leave_item_avatar);
		TextView nickView = (TextView) convertView.findViewById(R.id.leave_item_nick);
		TextView dateView = (TextView) convertView.findViewById(R.id.leave_item_date);
		TextView contentView = (TextView) convertView.findViewById(R.id.leave_item_content);

		// Loaded asynchronously with the app's shared avatarOptions, so the avatar can appear
		// after the text.
		ImageLoader.getInstance().displayImage(msg.nipicurl, avatar, MyApplication.getInstance().avatarOptions);
		nickView.setText(msg.nick);
		dateView.setText(msg.createdate);
		contentView.setText(msg.leavemsg);
		return convertView;
	}
}
