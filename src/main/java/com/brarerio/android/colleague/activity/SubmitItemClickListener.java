/*
 * On a grid tap, passes the position to checkPosition and then calls notifyDataSetChanged, so the
 * grid redraws from the current imageItems.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.AdapterView;

class SubmitItemClickListener implements AdapterView.OnItemClickListener {
	final ActivitySubmit submitActivity;
	private final SubmitImageAdapter adapter;

	SubmitItemClickListener(final ActivitySubmit activity, final SubmitImageAdapter adapter) {
		submitActivity = activity;
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		adapter.checkPosition(position);
		adapter.notifyDataSetChanged();
	}
}
