/*
 * Stores per-user head and nick strings under keys built from the user id plus a fixed suffix,
 * writing each value to an in-memory map and to preferences through AppConfig. Reads try the map
 * first and fall back to preferences when the map lacks the key.
 */
package com.brarerio.android.colleague.data;

import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.MyApplication;

import java.util.HashMap;

public class ImUserInfoCache {
	private HashMap<String, String> cache = new HashMap<String, String>();
	private final String headKey = "im_user_head";
	private final String nickKey = "im_user_nick";
	
	private void saveValue (String value, String key) {
		cache.put(key, value);
		AppConfig.savePreference(MyApplication.getInstance().getApplicationContext(), value, key);
	}
	
	private String loadValue (String key) {
		String value = cache.get(key);
		// A preference hit is not put back into the map, so every later read of that key goes to
		// preferences again.
		if (value == null) {
			value = AppConfig.loadPreference(MyApplication.getInstance().getApplicationContext(), key);
		}
		return value;
	}
	
	/**
	 * The uid is concatenated with no separator: uid 42 reads the key 42im_user_nick.
	 */
	public String getNick (String uid) {
		return loadValue(uid + nickKey);
	}
	
	/**
	 * Null arguments are skipped, so saving only a nick leaves the stored head untouched.
	 */
	public void saveUser (String uid, String head, String nick) {
		if (head != null) saveValue(head, uid + headKey);
		if (nick != null) saveValue(nick, uid + nickKey);
	}

	public String getHead (String uid) {
		return loadValue(uid + headKey);
	}
}
