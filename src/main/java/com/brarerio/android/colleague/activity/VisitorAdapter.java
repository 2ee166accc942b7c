package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.Visitor;

/**
 * Rows of fragment.visitors. A visitor with more visits than were seen when the list was last left
 * is marked. The left part loads the visitor (fragment.callback takes the result), the right part
 * opens a conversation with them.
 */
class VisitorAdapter extends BaseAdapter implements View.OnClickListener
{
	final VisitorListFragment2 fragment;

	VisitorAdapter(VisitorListFragment2 fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public int getCount()
	{
		return fragment.visitors.size();
	}

	@Override
	public Object getItem(int position)
	{
		return fragment.visitors.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		VisitorViewHolder holder;
		if (convertView == null)
		{
			holder = new VisitorViewHolder(fragment);
			convertView = LayoutInflater.from(fragment.getActivity()).inflate(
					R.layout.list_item_fragment_visitor, null);
			holder.avatar = (ImageView) convertView.findViewById(R.id.visitor_avatar);
			holder.icon = (ImageView) convertView.findViewById(R.id.visitor_icon);
			holder.nameView = (TextView) convertView.findViewById(R.id.visitor_name);
			holder.timeView = (TextView) convertView.findViewById(R.id.visitor_time);
			holder.countView = (TextView) convertView.findViewById(R.id.visitor_count);
			holder.infoView = (TextView) convertView.findViewById(R.id.visitor_info);
			holder.leftLayout = (RelativeLayout) convertView.findViewById(R.id.visitor_left);
			holder.rightLayout = (RelativeLayout) convertView.findViewById(R.id.visitor_right);
			convertView.setTag(holder);
		}
		else
		{
			holder = (VisitorViewHolder) convertView.getTag();
		}

		Visitor visitor = fragment.visitors.get(position);
		ImageLoader.getInstance().displayImage(visitor.napicurl, holder.avatar,
				MyApplication.getInstance().roundedCorner10Options);
		holder.nameView.setText(visitor.name);
		holder.timeView.setText(visitor.visittime);
		holder.countView.setText("访问" + visitor.visitorscnt + "次");
		// The text "null" stands for no description.
		if (visitor.descrip == null || "null".equals(visitor.descrip))
		{
			holder.infoView.setText("");
		}
		else
		{
			holder.infoView.setText(visitor.descrip);
		}
		int seen = UserPrefs.getVisitorCount(fragment.getActivity(), visitor.name);
		holder.icon.setVisibility(visitor.visitorscnt > seen ? View.VISIBLE : View.INVISIBLE);

		// The row position travels in the tag, so one listener serves every row.
		holder.leftLayout.setTag(position);
		holder.rightLayout.setTag(position);
		holder.leftLayout.setOnClickListener(this);
		holder.rightLayout.setOnClickListener(this);
		return convertView;
	}

	@Override
	public void onClick(View v)
	{
		Visitor visitor = fragment.visitors.get((Integer) v.getTag());
		if (v.getId() == R.id.visitor_left)
		{
			UserManager.getInstance().loadUserInfo(visitor.userid, fragment.callback);
		}
		else
		{
			Intent intent = new Intent(fragment.getActivity(), ActivityColleagueConversation.class);
			intent.putExtra("userid", visitor.userid);
			intent.putExtra("usernick", visitor.name);
			intent.putExtra("userhead", visitor.napicurl);
			fragment.startActivity(intent);
		}
	}
}
