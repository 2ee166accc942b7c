package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.android.colleague.R;

import java.util.HashMap;

/**
 * List adapter for the single-choice screen. The last entry of the activity's items is a
 * custom-entry row with its own layout and AddItemViewHolder; every earlier entry uses the
 * checklist layout with ItemViewHolder2. Titles come from items and check marks from the
 * activity's checkedStates map, keyed by position.
 */
class SelectionAdapter extends BaseAdapter {

	final ActivityInputSelWithCustom owner;
	
	SelectionAdapter(ActivityInputSelWithCustom activityInputSelWithCustom) {
		owner = activityInputSelWithCustom;
	}

	/**
	 * Returns the activity's own map, not a copy, so updates made by selectItem show on the next
	 * getView.
	 */
	public HashMap<Integer, Boolean> getCheckedStates() {
		return owner.checkedStates;
	}

	@Override
	public int getCount() {
		return owner.items.size();
	}

	@Override
	public Object getItem(int position) {
		return owner.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// 得到holder
		ItemViewHolder2 holder = null;
		int color = 0;
		// With 5 items, positions 0 to 3 take this branch and position 4 takes the custom-entry
		// branch below.
		if (position >= 0 && position < owner.items.size() - 1) {
			// A recycled view that holds the custom-entry layout cannot serve a plain row, so a
			// new checklist view is inflated instead.
			if(convertView == null || convertView.getTag() instanceof AddItemViewHolder){
				holder = new ItemViewHolder2(owner);
				convertView = owner.getLayoutInflater().inflate(R.layout.item_layout_for_check_list, null);
				holder.titleView = (TextView) convertView.findViewById(R.id.grid_icon_name);
				holder.checkBox = (CheckBox) convertView.findViewById(R.id.grid_icon_check_box);
				convertView.setTag(holder);
			} else {
				holder = (ItemViewHolder2) convertView.getTag();
			}
		} else if (position == owner.items.size() - 1) {
			// The reverse check: a recycled plain row is not reused for the custom entry.
			if (convertView == null || !(convertView.getTag() instanceof AddItemViewHolder)) {
				AddItemViewHolder addHolder = new AddItemViewHolder(owner);
				convertView = owner.getLayoutInflater().inflate(R.layout.item_layout_for_add, null);
				addHolder.titleView = (TextView) convertView.findViewById(R.id.grid_icon_name);
				addHolder.checkBox = (CheckBox) convertView.findViewById(R.id.grid_icon_check_box);
				addHolder.inputView = (EditText) convertView.findViewById(R.id.input_single_line);
				addHolder.inputContainer = (RelativeLayout) convertView.findViewById(R.id.add_input_wrapper);
				// The activity's customInput is pointed at the field only when a new custom-entry
				// view is inflated.
				owner.customInput = addHolder.inputView;
				holder = addHolder;
				convertView.setTag(addHolder);
			} else {
				holder = (AddItemViewHolder) convertView.getTag();
			}
			// Saved custom text is written back into the field on every bind, so it survives
			// recycling; empty text leaves the field unchanged.
			if (owner.customText != null && owner.customText.length() > 0) {
				((AddItemViewHolder) holder).inputView.setText(owner.customText);
			}
			((AddItemViewHolder) holder).inputContainer.setOnClickListener(new AddItemClickListener(this, (AddItemViewHolder) holder));
		}
		// A position outside the item range leaves holder null, and the given convertView is
		// returned unchanged.
		if (position >= 0 && position < owner.items.size()) {
			
			if(holder != null){
				// 设置title
				holder.titleView.setText(owner.items.get(position));
				// 设置是否选中
				holder.checkBox.setChecked(getCheckedStates().get(position));
				// Only the custom-entry row changes colour, and its title and input both follow
				// the checkbox: blue when checked, gray when not.
				if(holder instanceof AddItemViewHolder){
					if(holder.checkBox.isChecked()){
						color = owner.getResources().getColor(R.color.blue_normal);
					} else {
						color = owner.getResources().getColor(R.color.gray_normal);
					}
					holder.titleView.setTextColor(color);
					((AddItemViewHolder) holder).inputView.setTextColor(color);
				}
			}
		}
		return convertView;
	}
}
