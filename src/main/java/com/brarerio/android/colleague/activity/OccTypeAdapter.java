/*
 * Adapter for the check list of ActivityInfoSelectOcctype, where each item is a plain string shown
 * next to a check box. Each row gets an OccTypeViewHolder as its tag, which
 * OccTypeItemClickListener reads when the row is tapped. The box state comes from the activity's
 * checkStates map, keyed by position.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.HashMap;

import com.brarerio.android.colleague.R;

class OccTypeAdapter extends BaseAdapter {
    final ActivityInfoSelectOcctype activity;
    
    OccTypeAdapter(ActivityInfoSelectOcctype occtype) {
    	super();
        activity = occtype;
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
    	OccTypeViewHolder occtypeviewholder = null;
        // Rows are always inflated anew; convertView is not reused
        if (true) {
        	occtypeviewholder = new OccTypeViewHolder(activity);
            convertView = activity.getLayoutInflater().inflate(R.layout.check_select_item, null);
            occtypeviewholder.text = (TextView)convertView.findViewById(R.id.tvAppName);
            occtypeviewholder.checkBox = (CheckBox)convertView.findViewById(R.id.cbox);
            convertView.setTag(occtypeviewholder);
        } else {
        	occtypeviewholder = (OccTypeViewHolder)convertView.getTag();
        }
        // An out-of-range position returns the newly inflated row unbound instead of indexing
        // items.
        if (position < 0 || position >= activity.items.size() || occtypeviewholder == null) {
            return convertView;
        } else {
            occtypeviewholder.text.setText(activity.items.get(position));
            // A position missing from checkStates unboxes null and throws, so the map must hold an
            // entry for every item.
            occtypeviewholder.checkBox.setChecked(((Boolean)getCheckStates().get(Integer.valueOf(position))).booleanValue());
            return convertView;
        }
    }
}
