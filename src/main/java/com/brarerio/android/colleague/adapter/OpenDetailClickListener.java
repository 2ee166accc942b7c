/*
 * Opens the detail page for a text-only item when its content area is clicked, by delegating to
 * ShareListAdapter.openDetail.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.model.ShareModel;

class OpenDetailClickListener implements View.OnClickListener{
	private final ShareModel model;
	final ShareListAdapter adapter;
	
	OpenDetailClickListener(ShareListAdapter adapter, ShareModel model) {
		this.adapter = adapter;
		this.model = model;
	}

	@Override
	public void onClick(View v) {
		adapter.openDetail(model);
	}
}
