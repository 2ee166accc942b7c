/*
 * Backs a reply list with its own list of MessageBoardData, one row per entry. Each row shows the
 * reply's name followed by a full-width colon, and the reply text.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.model.MessageBoardData;

import java.util.ArrayList;
import java.util.List;

/**
 * Replies under one message board row, shown in the row's nested MyListView as "name：text".
 */
public class CommentAdapter extends BaseAdapter {

	private Context context;
	private List<MessageBoardData> comments = new ArrayList<MessageBoardData>();

	public CommentAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return comments.size();
	}

	@Override
	public Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id, so ids follow the current order of the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as is; both texts are overwritten below, so nothing from its
		// previous reply remains.
		if (convertView == null) {
			// With a null root, the layout_ attributes on the layout's root element are not
			// applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_second_message_board, null);
		}
		MessageBoardData comment = comments.get(position);
		TextView nameText = (TextView) convertView.findViewById(R.id.name_txt);
		TextView messageText = (TextView) convertView.findViewById(R.id.message_txt);
		nameText.setText(comment.getName() + "：");
		messageText.setText(comment.getMessagetext());
		return convertView;
	}
}
