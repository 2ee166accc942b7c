/*
 * Binds message-board entries to rows showing an avatar, name, message, position, time and
 * "workaddress/project", each with a nested comment list. Taps and long presses on the message
 * text, and taps on a nested comment, go through small listener classes to the
 * MessageBoardListener given to the constructor. Each event carries the row's position.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.model.MessageBoardData;
import com.brarerio.android.colleague.widget.CirclrImageView;
import com.brarerio.android.colleague.widget.MyListView;

import java.util.List;

public class MessageBoardAdapter extends BaseAdapter{
	
	private Context context;
	private List<MessageBoardData> items;
	MessageBoardListener listener;
	
	public MessageBoardAdapter(Context context, List<MessageBoardData> items, MessageBoardListener listener){
		this.context = context;
		this.listener = listener;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MessageBoardViewHolder holder;
		// Child views are looked up once, when a row is inflated, and kept in its tag; a recycled
		// row takes its holder back from the tag.
		if(convertView == null){
			holder = new MessageBoardViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.message_board_item_view, null);
			holder.avatar = (CirclrImageView) convertView.findViewById(R.id.head_img);
			holder.nameText = (TextView) convertView.findViewById(R.id.name_txt);
			holder.messageText = (TextView) convertView.findViewById(R.id.message_txt);
			holder.locationText = (TextView) convertView.findViewById(R.id.location_txt);
			holder.positionText = (TextView) convertView.findViewById(R.id.position_txt);
			holder.timeText = (TextView) convertView.findViewById(R.id.time_txt);
			holder.commentList = (MyListView) convertView.findViewById(R.id.comment_list);
			convertView.setTag(holder);
		}else{
			holder = (MessageBoardViewHolder) convertView.getTag();
		}
		// A fresh CommentAdapter built from the context is attached on every bind, so a recycled
		// row never keeps the previous row's comment adapter.
		CommentAdapter adapter = new CommentAdapter(context);
		holder.commentList.setAdapter(adapter);
		MessageBoardData data = items.get(position);
		
		holder.nameText.setText(data.getName());
		holder.messageText.setText(data.getMessagetext());
		holder.positionText.setText(data.getPosition());
		holder.timeText.setText(data.getMessagetime());
		// For example, address "Site A" and project "P1" show as "Site A/P1"; a null part shows as
		// "null".
		holder.locationText.setText(data.getWorkaddress()+"/"+data.getProject());
		
		// The avatar is loaded by URL through the shared ImageLoader using the application's
		// fade-in options.
		ImageLoader.getInstance().displayImage(data.napicurl, holder.avatar,
				MyApplication.getInstance().fadeInOptions);
		
		// Listeners are replaced on every bind so a recycled row reports its new position, not the
		// one it was first built for.
		holder.messageText.setOnLongClickListener(new MessageBoardLongClickListener(this, position));
		holder.messageText.setOnClickListener(new MessageBoardClickListener(this, position));
		holder.commentList.setOnItemClickListener(new MessageBoardItemClickListener(this, position));
		
		return convertView;
	}

	
}
