/*
 * One-shot layout listener that records contentView's height on the first global layout.
 */
package com.brarerio.android.colleague.activity;

import android.view.ViewTreeObserver;

class ViewHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final ActivityJobSpace space;

	ViewHeightListener(ActivityJobSpace space) {
		this.space = space;
	}

	@Override
	public void onGlobalLayout() {
		ViewTreeObserver observer = this.space.contentView.getViewTreeObserver();
		// The listener removes itself first, so later layout passes do not update contentHeight.
		observer.removeGlobalOnLayoutListener(this);
		this.space.contentHeight = this.space.contentView.getHeight();

	}

}
