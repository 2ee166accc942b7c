package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * List item click handler for the selection screen. It takes the row holder that SelectionAdapter
 * stored as the view's tag and passes it, with the clicked position, to the activity's selectItem.
 */
class ItemClickListener2 implements AdapterView.OnItemClickListener {

	final ActivityInputSelWithCustom owner;
	
	ItemClickListener2(ActivityInputSelWithCustom activityInputSelWithCustom) {
		owner = activityInputSelWithCustom;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long id) {
		// The cast relies on getView always tagging rows with an ItemViewHolder2 or an
		// AddItemViewHolder, which is a subclass of it.
		ItemViewHolder2 holder = (ItemViewHolder2)view.getTag();
		owner.selectItem(position, holder);
	}
}
