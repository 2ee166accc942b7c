/*
 * Binds ActivityFriendFans's displayFans list to rows, marking each fan from a stored string of
 * names. That string is loaded once into the activity's storedFansNames and reused until a click
 * listener clears it, forcing a reload on the next bind. The name area's listener records the fan
 * and rebuilds the list; the space area's listener also opens that user's space.
 */
package com.brarerio.android.colleague.activity;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.model.FriendFans;

public class FriendFansAdapter extends BaseAdapter {

	final ActivityFriendFans activity;

	public FriendFansAdapter(ActivityFriendFans act) {
		activity = act;
	}

	@Override
	public int getCount() {
		return activity.displayFans.size();
	}

	@Override
	public Object getItem(int i) {
		return activity.displayFans.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int pos, View v, ViewGroup vg) {
		FriendFansViewHolder holder;
		if (v == null) {
			holder = new FriendFansViewHolder(this.activity);
			v = LayoutInflater.from(this.activity).inflate(
					R.layout.item_friend_fanslist, null);
			holder.avatarView = (ImageView) v.findViewById(R.id.imgHead);
			holder.nameLayout = (LinearLayout) v.findViewById(R.id.area_name);
			holder.descripView = (TextView) v.findViewById(R.id.endTime);
			holder.nameView = (TextView) v.findViewById(R.id.nameTxt);
			holder.endTimeView = (TextView) v.findViewById(R.id.endTime);
			holder.spaceLayout = (LinearLayout) v.findViewById(R.id.area_space);
			holder.moreLayout = (RelativeLayout) v.findViewById(R.id.ia_rl_more);
			holder.selectedView = (ImageView) v.findViewById(R.id.selected);
			v.setTag(holder);

		} else {
			holder = (FriendFansViewHolder) v.getTag();
			// Reset the recycled avatar to the placeholder before the new image loads.
			holder.avatarView.setImageResource(R.drawable.ic_user_avatar);
		}

		FriendFans item = this.activity.displayFans.get(pos);
        // Storage is read only when the cache is null, so later rows in the same pass reuse the
        // value.
        if (activity.storedFansNames == null) {
            activity.storedFansNames = UserPrefs.getStoredName(activity, "fansName");
        }
		Log.i("Tag123", this.activity.storedFansNames);


		// The literal "null" means nothing is stored: every row shows the selected icon and the
		// left colour.
		if (activity.storedFansNames.equals("null")) {
			holder.selectedView.setVisibility(View.VISIBLE);
			holder.nameLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.waiciLeft));
		} else {
			// A substring test on the whole stored string: if it contains "Bob", Bob's row hides
			// the icon and takes the right colour; other rows keep the icon and left colour.
			if (activity.storedFansNames.contains(item.name + "")) {
				holder.selectedView.setVisibility(View.INVISIBLE);
				holder.nameLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.waiciRight));
			}else {
				holder.selectedView.setVisibility(View.VISIBLE);
				holder.nameLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.waiciLeft));
			}
		}

		ImageLoader.getInstance().displayImage(item.napicurl,
				holder.avatarView,
				MyApplication.getInstance().roundedCorner10Options);

		holder.nameView.setText(item.name);

		// The literal string "null" is skipped, and the view then shows empty text.
		if (!"null".equals(item.descrip)) {
			holder.descripView.setText("" + item.descrip);
		} else {
			holder.descripView.setText("");
		}

        // Listeners are rebuilt on each bind so they hold this position and item, not those of the
        // row's earlier use.
        holder.nameLayout.setOnClickListener(new FriendFansNameClickListener(this, item));

		holder.spaceLayout.setOnClickListener(new FriendFansSpaceClickListener(this, pos, item));

		return v;
	}
}
