/*
 * Stores an integer hint position for each slot and each user in the app's default
 * SharedPreferences. Subclasses read it with getHintIndex and write it with saveHintIndex.
 * setContext must be called first, because both methods open the preferences through that context.
 */
package com.brarerio.android.colleague.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.brarerio.android.colleague.model.User;

public abstract class HintStore {
    private Context context;

    /**
     * Joins the concrete subclass name, the slot number and the user's uid, so each subclass, slot
     * and user gets its own entry. A null user fails here.
     */
    private String buildHintKey(int i, User user) {
	String key = getClass().getName() + "HINT_KEY_INDEX_OF_" + i
		+ "_FOR_USER_" + user.uid;
	return key;
    }

    protected int getHintIndex(int i, User user) {
	SharedPreferences shared = PreferenceManager
		.getDefaultSharedPreferences(context);
	// A key that was never saved reads as 0.
	return shared.getInt(buildHintKey(i, user), 0);
    }

    protected void saveHintIndex(int i, int hintIndex, User user) {
	SharedPreferences shared = PreferenceManager
		.getDefaultSharedPreferences(context);
	SharedPreferences.Editor editor = shared.edit();
	editor.putInt(buildHintKey(i, user), hintIndex);
	// commit writes synchronously on the calling thread.
	editor.commit();
    }

    public void setContext(Context context) {
	this.context = context;
    }

}
