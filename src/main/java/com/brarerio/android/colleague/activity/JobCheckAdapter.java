/*
 * Lists the job screen's items as rows, each with a label and a check box. Both the items and
 * their checked states are read from the activity, so the adapter holds no data of its own.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brarerio.android.colleague.R;

import java.util.HashMap;

class JobCheckAdapter extends BaseAdapter {

	final ActivityInputSelJob activity;

	JobCheckAdapter(ActivityInputSelJob activity) {
		this.activity = activity;
	}

	/**
	 * Returns the activity's own map, so changes made through it are seen by the activity.
	 */
	public HashMap<Integer, Boolean> getCheckedStates() {
		return activity.checkedStates;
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
		JobCheckViewHolder holder;
		// For a position outside the item list, the row is left untouched and convertView is
		// returned as given.
		if (position >= 0 && position < activity.items.size()) {
			// A recycled view without a holder tag is inflated again instead of being cast.
			if (convertView == null || convertView.getTag() == null) {
				holder = new JobCheckViewHolder(activity);
				convertView = activity.getLayoutInflater().inflate(R.layout.list_item_input_selection, null);
				holder.label = (TextView) convertView.findViewById(R.id.text1);
				holder.checkBox = (CheckBox) convertView.findViewById(R.id.check);
				convertView.setTag(holder);
			} else {
				holder = (JobCheckViewHolder) convertView.getTag();
			}
			holder.label.setText(activity.items.get(position).value);
			// Each shown position must have an entry in checkedStates, because the Boolean is
			// unboxed for setChecked.
			holder.checkBox.setChecked(getCheckedStates().get(position));
		}
		return convertView;
	}
}
