/*
 * Adapter for the multi-select list of ActivityInfoSelectHangYe. It draws each item's value next
 * to a check box whose state comes from the activity's checkStates map, keyed by position. Rows
 * are reused through a HangYeViewHolder stored as the view tag, and HangYeItemClickListener later
 * reads that same holder to toggle a row.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.HashMap;

import com.brarerio.android.colleague.R;

class HangYeAdapter extends BaseAdapter {
    final ActivityInfoSelectHangYe activity;
    
    HangYeAdapter(ActivityInfoSelectHangYe ye) {
    	super();
        activity = ye;
    }

    public HashMap<Integer, Boolean> getCheckStates() {
        return activity.checkStates;
    }

    @Override
	public int getCount() {
        return activity.items.size();
    }

    @Override
	public Object getItem(int position) {
        return activity.items.get(position);
    }

    @Override
	public long getItemId(int position) {
        return position;
    }

    @Override
	public View getView(int position, View convertView, ViewGroup parent) {
        if (position >= 0 && position < activity.items.size()) {
            HangYeViewHolder temp;
            // A recycled view without a tag is treated as new, so the cast never runs on a null
            // tag.
            if (convertView != null && convertView.getTag() != null) {
                temp = (HangYeViewHolder)convertView.getTag();
            } else {
            	temp = new HangYeViewHolder(activity);
                convertView = activity.getLayoutInflater().inflate(R.layout.check_select_item, null);
                temp.text = (TextView)convertView.findViewById(R.id.tvAppName);
                temp.checkBox = (CheckBox)convertView.findViewById(R.id.cbox);
                // 设置Tag
                convertView.setTag(temp);
            }
            
            temp.text.setText(activity.items.get(position).value);
            
            // Each position needs an entry in checkStates; a missing key unboxes null and throws.
            temp.checkBox.setChecked(((Boolean)
                    getCheckStates().get(Integer.valueOf(position))).booleanValue());
        }
        return convertView;
    }
}
