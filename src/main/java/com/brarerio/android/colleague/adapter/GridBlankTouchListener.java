/*
 * Opens the item detail when a touch lands on an empty area of the picture grid, so taps beside or
 * between images act like taps on the card. ShareListAdapter.bindGridTouch installs it.
 */
package com.brarerio.android.colleague.adapter;

import android.view.MotionEvent;

import com.brarerio.android.colleague.model.ShareModel;
import com.brarerio.android.colleague.widget.OnTouchBlankPositionListener;

class GridBlankTouchListener implements OnTouchBlankPositionListener{
	private final ShareModel model;
	final ShareListAdapter adapter;
	
	GridBlankTouchListener(ShareListAdapter adapter, ShareModel model) {
		this.adapter = adapter;
		this.model = model;
	}

	@Override
	public void onBlankTouch(MotionEvent event) {
		adapter.openDetail(model);
	}
}
