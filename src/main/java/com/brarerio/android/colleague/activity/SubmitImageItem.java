/*
 * One grid cell: the drawable id the adapter displays, plus its owning screen.
 */
package com.brarerio.android.colleague.activity;

class SubmitImageItem {
	int resId;
	final ActivitySubmit submitActivity;

	SubmitImageItem(final ActivitySubmit activity) {
		submitActivity = activity;
	}
}
