/*
 * Opens the detail page for a title-and-text item when its text area is clicked, by delegating to
 * ShareListAdapter.openDetail.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.model.ShareModel;

class TextOpenClickListener implements View.OnClickListener{
	private final ShareModel model;
	final ShareListAdapter adapter;

	TextOpenClickListener(ShareListAdapter adapter, ShareModel model) {
		this.adapter = adapter;
		this.model = model;
	}

	@Override
	public void onClick(View v) {
		adapter.openDetail(model);
	}
}
