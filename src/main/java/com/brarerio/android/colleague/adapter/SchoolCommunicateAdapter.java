/*
 * Lists school communication entries in one row layout. Each bind shows or hides the picture by
 * whether a URL is present and flags pinned entries. It also writes the title, the departname and
 * pname pair, and the publish time formatted by TimeFormatter.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.model.SchoolCommunicateModel;
import com.brarerio.android.colleague.util.TimeFormatter;

import java.util.Vector;

public class SchoolCommunicateAdapter extends JsonListAdapter {
	public SchoolCommunicateAdapter(Context context, Vector<JSONModel> values) {
		super(context, values);
	}

	@Override
	int getViewType(int index) {
		return 0;
	}

	@Override
	View createItemView(int index, View convertView, ViewGroup parent, int type) {
		SchoolCommunicateViewHolder holder;
		// A recycled view without a tag carries no holder, so it is inflated afresh.
		if (convertView == null || convertView.getTag() == null) {
			convertView = getInflater().inflate(R.layout.item_school_communicate, null);
			holder = new SchoolCommunicateViewHolder(this);
			holder.picture = (ImageView) convertView.findViewById(R.id.notice_picture);
			holder.title = (TextView) convertView.findViewById(R.id.noticetitle);
			holder.extra = (TextView) convertView.findViewById(R.id.tv_school_id);
			holder.departName = (TextView) convertView.findViewById(R.id.department);
			holder.time = (TextView) convertView.findViewById(R.id.notice_date);
			holder.topFlag = (TextView) convertView.findViewById(R.id.tv_school_istop);
			convertView.setTag(holder);
		} else {
			holder = (SchoolCommunicateViewHolder) convertView.getTag();
		}
		SchoolCommunicateModel item = (SchoolCommunicateModel) items.get(index);
		// A null or empty URL hides the picture and frees its space; any other URL loads with the
		// shared avatar options.
		if (item.picurl == null || item.picurl.length() == 0) {
			holder.picture.setVisibility(View.GONE);
		} else {
			holder.picture.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(item.picurl, holder.picture,
					MyApplication.getInstance().avatarOptions);
		}
		// "01" shows the top flag; any other value makes it INVISIBLE, which keeps its space in
		// the layout.
		if (item.ontop.equals("01")) {
			holder.topFlag.setVisibility(View.VISIBLE);
		} else {
			holder.topFlag.setVisibility(View.INVISIBLE);
		}
		holder.title.setText(item.title);
		String id = item.sid + "";
		holder.extra.setVisibility(View.VISIBLE);
		holder.departName.setVisibility(View.VISIBLE);
		// Department and pname are joined with four spaces, e.g. "Office    A".
		holder.departName.setText(item.departname + "    " + item.pname);
		holder.time.setText(TimeFormatter.formatTimeAgo(item.publishdate));
		return convertView;
	}

	@Override
	int getLayoutTypeCount() {
		// One layout, matching getViewType's constant 0.
		return 1;
	}
}
