/*
 * List adapter for the ActivityTeacherShareShowlev screen. A String entry in options shows as a
 * select-all row whose check follows the shared "_showlev" value. Any other entry shows a
 * department name, with a check that appears when that department is checked or when "_showlev" is
 * "01". Each row view is inflated from item_option once and reused through a
 * ShareShowlevViewHolder kept in the view tag.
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

class ShareShowlevAdapter extends BaseAdapter 
{
	final ActivityTeacherShareShowlev activity;
	ShareShowlevAdapter(ActivityTeacherShareShowlev activity)
	{
		this.activity = activity;
	}

	@Override
	public int getCount() 
	{
		return activity.options.size();
	}

	@Override
	public Object getItem(int position) 
	{
		return activity.options.get(position);
	}

	@Override
	public long getItemId(int position) 
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ShareShowlevViewHolder holder;
		if(convertView == null) 
		{
			holder = new ShareShowlevViewHolder(activity);
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_option, null);
			holder.title = (TextView)convertView.findViewById(R.id.item_title);
			holder.check = (ImageView)convertView.findViewById(R.id.item_check);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ShareShowlevViewHolder)convertView.getTag();
		}
		
		if(activity.options.get(position) instanceof String) 
		{
			holder.title.setText("全选");
			// For "01" the check shows and for "02" it hides. For any other value, a reused row
			// view keeps its previous visibility. "_showlev" must be present, because equals is
			// called on its value.
			if(ShareNavigator.getInstance().shareValues.get("_showlev").equals("01")) 
			{
				holder.check.setVisibility(View.VISIBLE);
			} 
			else if(ShareNavigator.getInstance().shareValues.get("_showlev").equals("02")) 
			{
				holder.check.setVisibility(View.INVISIBLE);
			}
		} 
		else 
		{
			// Non-String rows read departments and checked at position - 1, so options index 3
			// maps to department 2. This lines up when the single String entry comes first.
			holder.title.setText(activity.departments.get(position - 1).department);
			if(activity.checked.get(position - 1)) 
			{
				holder.check.setVisibility(View.VISIBLE);
			} 
			else if(ShareNavigator.getInstance().shareValues.get("_showlev").equals("01")) 
			{
				holder.check.setVisibility(View.VISIBLE);
			} 
			else 
			{
				holder.check.setVisibility(View.INVISIBLE);
			}
		}
		return convertView;
	}
	
}
