/*
 * BaseCallback for ActivityMain's type dialog. It stores the chosen value's string form in the
 * static ActivityMain.notifyCount and reloads the tab that is currently selected.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.callback.BaseCallback;

/**
 * Receives the types checked in the main screen's type dialog ("1,3", 1-based) and keeps them in
 * ActivityMain.notifyCount, which lists send as pfsfrms; the current tab is then reloaded.
 */
class InputFieldCallback implements BaseCallback {
	final ActivityMain activity;

	InputFieldCallback(ActivityMain activity) {
		this.activity = activity;
	}

	@Override
	public void onValue(Object value) {
		// A static field, so the choice outlives this activity instance. value must be non-null,
		// since toString is called on it.
		ActivityMain.notifyCount = value.toString();
		// Reloading the current tab right away lets it fetch with the new selection.
		activity.refreshTab(activity.tabs.getCurSelected());
	}
}
