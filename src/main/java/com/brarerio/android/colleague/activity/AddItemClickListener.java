/*
 * Click handler for the input container of the list's custom-entry row: it selects the last
 * position of the activity's item list and passes that row's holder along with it.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class AddItemClickListener implements View.OnClickListener {
	private final AddItemViewHolder holder;
	final SelectionAdapter owner;
	
	AddItemClickListener(SelectionAdapter selectionAdapter, AddItemViewHolder holder) {
		owner = selectionAdapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		ItemViewHolder2 h = holder; 
		owner.owner.selectItem(owner.owner.items.size() - 1, h);
	}
}
