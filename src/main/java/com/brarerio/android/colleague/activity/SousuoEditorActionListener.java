/*
 * Runs ActivitySousuo.search on the keyboard search action or an Enter key.
 */
package com.brarerio.android.colleague.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SousuoEditorActionListener implements TextView.OnEditorActionListener {
	final ActivitySousuo searchActivity;

	SousuoEditorActionListener(final ActivitySousuo activity) {
		searchActivity = activity;
	}

	@Override
	public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		boolean result = false;

		// The event is null for plain IME actions, hence the null check; returning true consumes
		// the event.
		if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
			searchActivity.search();
			result = true;
		}
		return result;
	}
}
