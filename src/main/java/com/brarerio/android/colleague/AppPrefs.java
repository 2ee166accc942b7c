/*
 * Records read notices: saveReadLid adds a key to a string set in the private "notice_read"
 * preferences file, while unreadNoticeCount is only an in-memory counter.
 */
package com.brarerio.android.colleague;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Notice read state: the keys of the notices read on this device and the number of unread school
 * notices.
 */
public class AppPrefs {
	private static final String PREFS_NAME = "notice_read";
	private static final String KEY_READ_LIDS = "read_lids";

	/** Unread school notices; each notice marked read takes one off. */
	public static int unreadNoticeCount = 0;

	/** Adds a read notice key (the user's uid followed by the notice lid) to the stored set. */
	public static void saveReadLid(Context context, String readKey) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		// The set returned by getStringSet must not be modified in place, so it is copied before
		// the add and the copy is written back.
		Set<String> readKeys = new HashSet<String>(prefs.getStringSet(KEY_READ_LIDS, new HashSet<String>()));
		readKeys.add(readKey);
		prefs.edit().putStringSet(KEY_READ_LIDS, readKeys).commit();
	}
}
