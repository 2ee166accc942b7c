package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.content.SharedPreferences;

import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.User;

import java.util.List;
import java.util.Map;

/**
 * Names already seen in the friends ("friendsName") and fans ("fansName") lists, kept as one
 * comma-separated string per key and per signed-in user, and the visit counts of the visitors
 * list. An instance is handed to NotifyCenter, which reads the seen visits through it.
 */
public class UserPrefs {

	private static final String PREFS_NAME = "user_prefs";
	private static final String VISITOR_PREFS_NAME = "visitor_counts";
	private static final String SEPARATOR = ",";

	private static SharedPreferences prefs(Context context, String name) {
		return context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/** key + the signed-in user's uid, so two accounts on one device keep their own names. */
	private static String userKey(String key) {
		User user = UserManager.getInstance().getUser();
		return user == null ? key : key + "_" + user.uid;
	}

	/**
	 * The stored names of key, or the text "null" when nothing is stored; callers test "null"
	 * and then look names up with contains.
	 */
	public static String getStoredName(Context context, String key) {
		return prefs(context, PREFS_NAME).getString(userKey(key), "null");
	}

	/**
	 * Adds name to the names already stored. cachedNames is the caller's copy of the stored
	 * string: "null" means nothing is kept yet, so name alone is stored; null makes the stored
	 * string be read first.
	 */
	public static void saveStrName(Context context, String key, String name, String cachedNames) {
		String names = cachedNames;
		if (names == null) {
			names = getStoredName(context, key);
		}
		String value;
		if (names.equals("null")) {
			value = name;
		} else {
			value = names + SEPARATOR + name;
		}
		prefs(context, PREFS_NAME).edit().putString(userKey(key), value).commit();
	}

	/**
	 * Stores every name of the list except excludedName (a name just removed on unfollowing, which
	 * must stay unseen), replacing what was stored.
	 */
	public static void saveListExcluding(Context context, String key, List<String> names, String excludedName) {
		StringBuilder value = new StringBuilder();
		for (String name : names) {
			if (excludedName != null && excludedName.length() > 0 && excludedName.equals(name)) {
				continue;
			}
			if (value.length() > 0) {
				value.append(SEPARATOR);
			}
			value.append(name);
		}
		prefs(context, PREFS_NAME).edit().putString(userKey(key), value.toString()).commit();
	}

	/** Remembers the name last taken out of key's names; "" clears it. */
	public static void saveReplseName(Context context, String key, String name) {
		prefs(context, PREFS_NAME).edit().putString(userKey(key + "_replse"), name).commit();
	}

	/** The name saved by saveReplseName, "" when there is none. */
	public static String getReplseName(Context context, String key) {
		return prefs(context, PREFS_NAME).getString(userKey(key + "_replse"), "");
	}

	/** Remembers how many visits of this visitor have been seen. */
	public static void saveVisitorCount(Context context, String name, int count) {
		prefs(context, VISITOR_PREFS_NAME).edit().putInt(userKey(name), count).commit();
	}

	/** The visits of this visitor seen so far, 0 before the visitors list was first left. */
	public static int getVisitorCount(Context context, String name) {
		return prefs(context, VISITOR_PREFS_NAME).getInt(userKey(name), 0);
	}

	/** The visits seen so far: the sum of the counts saved for the signed-in user's visitors. */
	public int getSeenVisitCount(Context context) {
		User user = UserManager.getInstance().getUser();
		String suffix = user == null ? null : "_" + user.uid;
		int seen = 0;
		for (Map.Entry<String, ?> entry : prefs(context, VISITOR_PREFS_NAME).getAll().entrySet()) {
			boolean mine = suffix == null || entry.getKey().endsWith(suffix);
			if (mine && entry.getValue() instanceof Integer) {
				seen += (Integer) entry.getValue();
			}
		}
		return seen;
	}
}
