/*
 * Lists greeting entries in a single row layout. Each row shows an avatar, nick, status,
 * description, sex icon, up to two tag views and a region name looked up from the location code. A
 * tap on a row starts a user load whose result goes to the shared callback field, which opens that
 * user's job space. Nick, status, description and location are set on both branches of their
 * checks, so a recycled row never keeps the previous entry's text.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.activity.SchoolRegionLookup;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.model.SayHelloModel;

import java.util.Vector;

public class SayHelloAdapter extends JsonListAdapter {
	/**
	 * One callback instance serves every row, since it needs only the adapter for its context.
	 */
	public ResultListener callback = new JobSpaceOpenCallback2(this);
	
	public SayHelloAdapter(Context context, Vector<JSONModel> values) {
		super(context, values);
	}

	/**
	 * Returns null for a position outside items instead of throwing.
	 */
	private SayHelloModel getSayHello(int position) {
		if (position < 0 || position >= items.size()) {
			return null;
		}
		return (SayHelloModel) items.get(position);
	}

	@Override
	int getViewType(int index) {
		// Every row uses the same layout, matching getLayoutTypeCount of 1.
		return 0;
	}

	@Override
	View createItemView(int index, View convertView, ViewGroup parent, int type) {
		SayHelloViewHolder holder;
		// A recycled view without a tag carries no holder to reuse, so it is inflated afresh.
		if (convertView == null || convertView.getTag() == null) {
			holder = new SayHelloViewHolder(this);
			convertView = getInflater().inflate(R.layout.item_jobspace_saysomething, null);
			holder.container = (RelativeLayout) convertView.findViewById(R.id.jobspacehello);
			holder.avatar = (ImageView) convertView.findViewById(R.id.job_space_picture);
			holder.title = (TextView) convertView.findViewById(R.id.textView1);
			holder.nick = (TextView) convertView.findViewById(R.id.job_space_user_name);
			holder.sexIcon = (ImageView) convertView.findViewById(R.id.sexicon);
			holder.firstTag = (TextView) convertView.findViewById(R.id.job_space_tag1);
			holder.status = (TextView) convertView.findViewById(R.id.teacher_hello4_status);
			holder.secondTag = (TextView) convertView.findViewById(R.id.job_space_tag2);
			holder.extra = (TextView) convertView.findViewById(R.id.extra_text);
			holder.location = (TextView) convertView.findViewById(R.id.job_space_parent_teacher_location);
			holder.description = (TextView) convertView.findViewById(R.id.hello4_description);
			holder.label = (TextView) convertView.findViewById(R.id.nick_hello);
			convertView.setTag(holder);
		} else {
			holder = (SayHelloViewHolder) convertView.getTag();
		}
		final SayHelloModel item = getSayHello(index);
		// Without a picture URL the default avatar is set, so a recycled row does not keep the
		// last entry's image.
		if (item.nipicurl != null && !item.nipicurl.isEmpty()) {
			ImageLoader.getInstance().displayImage(item.nipicurl, holder.avatar,
					MyApplication.getInstance().delayedOptions);
		} else {
			holder.avatar.setImageResource(R.drawable.default_bg_avatar_2);
		}
		// A fresh listener captures this row's entry, so a recycled row opens the right user.
		holder.container.setOnClickListener(new SayHelloClickListener(this, item));
		if (item.nick != null && !item.nick.isEmpty()) {
			holder.nick.setText(item.nick);
		} else {
			holder.nick.setText("");
		}
		// Status and description also treat the literal text "null" as empty.
		if (item.curstatus != null && !item.curstatus.isEmpty() && !item.curstatus.equals("null")) {
			holder.status.setText(item.curstatus);
		} else {
			holder.status.setText("");
		}
		if (item.description != null && !item.description.isEmpty() && !item.description.equals("null")) {
			holder.description.setText(item.description);
		} else {
			holder.description.setText("");
		}
		// Sex "1" gives the boy backgrounds and male icon; any other non-empty value gives the
		// girl ones. The tag backgrounds follow the sex.
		if (item.sex != null && !item.sex.isEmpty()) {
			holder.sexIcon.setVisibility(View.VISIBLE);
			if (item.sex.equals("1")) {
				holder.sexIcon.setBackgroundResource(R.drawable.boy);
				holder.firstTag.setBackgroundResource(R.drawable.boy);
				holder.secondTag.setBackgroundResource(R.drawable.boy);
				holder.sexIcon.setImageResource(R.drawable.miimage_male);
			} else {
				holder.sexIcon.setBackgroundResource(R.drawable.girl);
				holder.firstTag.setBackgroundResource(R.drawable.girl);
				holder.secondTag.setBackgroundResource(R.drawable.girl);
				holder.sexIcon.setImageResource(R.drawable.miimage_female);
			}
		} else {
			holder.sexIcon.setVisibility(View.GONE);
		}
		// Only the text before the first comma is written: "a,b" puts "a" in the first tag and
		// makes the second tag visible. A tag without a comma shows whole and hides the second
		// tag.
		if (item.tag != null && !item.tag.isEmpty()) {
			String t = item.tag;
			String[] tArr = null;
			if (t.indexOf(",") != -1) {
				tArr = t.split(",");
				holder.firstTag.setText(tArr[0]);
				holder.firstTag.setVisibility(View.VISIBLE);
				holder.secondTag.setVisibility(View.VISIBLE);
			} else {
				holder.firstTag.setText(item.tag);
				holder.firstTag.setVisibility(View.VISIBLE);
				holder.secondTag.setVisibility(View.GONE);
			}
		} else {
			holder.firstTag.setVisibility(View.GONE);
			holder.secondTag.setVisibility(View.GONE);
		}
		if (item.location != null && !item.location.isEmpty()) {
			// The location code is shown as the region name SchoolRegionLookup maps it to.
			holder.location.setText(SchoolRegionLookup.getRegionName(item.location));
		} else {
			holder.location.setText("");
		}
		return convertView;
	}

	@Override
	int getLayoutTypeCount() {
		return 1;
	}
}
