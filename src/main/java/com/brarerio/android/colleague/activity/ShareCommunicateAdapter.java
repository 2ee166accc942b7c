/*
 * List adapter that shows the activity's items list as title rows with a check mark. Only the row
 * whose sectorid equals the "_sid" value held in the ShareNavigator singleton shows the mark. Each
 * row view is inflated once from item_option and then reused through a view holder kept in the
 * view's tag.
 */
package com.brarerio.android.colleague.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.ShareNavigator;

class ShareCommunicateAdapter extends BaseAdapter 
{
	final ActivityTeacherShareCommunicate activity;
	ShareCommunicateAdapter(ActivityTeacherShareCommunicate activity)
	{
		this.activity = activity;
	}
	@Override
	public int getCount() 
	{
		return activity.items.size();
	}

	@Override
	public Object getItem(int position) 
	{
		return activity.items.get(position); 
	}

	@Override
	public long getItemId(int position) 
	{
		// The id is just the position, so a row's id changes if items are reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		ShareCommunicateViewHolder holder;
		if(convertView==null)
		{
			holder = new ShareCommunicateViewHolder(activity);
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_option, null);
			holder.title = (TextView)convertView.findViewById(R.id.item_title);
			holder.check = (ImageView)convertView.findViewById(R.id.item_check);
			convertView.setTag(holder);
		}
		else
		{
			// A recycled row already carries its holder in the tag, so the findViewById lookups
			// are skipped.
			holder = (ShareCommunicateViewHolder)convertView.getTag();
		}
		holder.title.setText(activity.items.get(position).sectorname);
		// shareValues must hold "_sid", because equals is called on its value. INVISIBLE keeps the
		// check's space in the row, so every title lines up the same way.
		if(ShareNavigator.getInstance().shareValues.get("_sid").equals(activity.items.get(position).sectorid)) {
			holder.check.setVisibility(View.VISIBLE);
		} else {
			holder.check.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}
}
