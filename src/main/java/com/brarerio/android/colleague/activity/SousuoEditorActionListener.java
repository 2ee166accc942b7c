package com.brarerio.android.colleague.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class SousuoEditorActionListener implements TextView.OnEditorActionListener {
	final ActivitySousuo searchActivity;

	SousuoEditorActionListener(final ActivitySousuo activity) {
		searchActivity = activity;
	}

	@Override
	public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		// Returns true only when a search was started, so only then is the key event consumed.
		boolean result = false;

		// 3 is the IME search action, 66 the enter key code
		if (actionId == 3 || (event != null && event.getKeyCode() == 66)) {
			searchActivity.search();
			result = true;
		}
		return result;
	}
}
