/*
 * Subclasses supply the request parameters, while this base routes load results and builds rows.
 * onDataLoaded and onLoadError set loadMode and forward to whichever listener prepareLoad
 * registered last; onCacheLoaded forwards only to an extended listener. createItem turns a JSON
 * row into a model by reflection, and hasAllKeys and containsItem can screen the row first.
 */
package com.brarerio.android.colleague.data;

import com.brarerio.android.colleague.model.ItemBase;
import com.brarerio.android.colleague.model.ListItemCacheData;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Vector;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

/**
 * Base of the paged list sources: where a list is fetched, which model class its rows become and
 * how JSON keys map to model fields, plus the listener that receives the results.
 */
public abstract class ListDataSource {
	/** Address the page requests are posted to */
	String endpoint;
	/** Model class of a row; only its simple name is used, inside the model package */
	String modelClass;
	/** Model field names, index-aligned with secondaryNames */
	String[] primaryNames;
	/** JSON keys of a row; a null entry leaves the field at primaryNames' index unset */
	String[] secondaryNames;
	/** 0 idle, 1 loading, 3 the last load failed (2: rows are kept and handed out without loading) */
	int loadMode = 0;
	/** With true, rows already in the list are parsed again instead of skipped */
	boolean allowDuplicates = false;

	private ResultListener listener;

	/** Request parameters of one page */
	abstract void addParams(ArrayList<NameValuePair> params);

	/** Parameters that go before the page parameters */
	abstract void addPrefixParams(ArrayList<NameValuePair> params);

	/**
	 * The listener gets the results of the next load. The newest listener replaces the last one.
	 */
	public void prepareLoad(ResultListener l) {
		// A null argument keeps the current listener; only unregisterCallback clears it.
		if (l != null) {
			listener = l;
		}
	}

	public void unregisterCallback(ExtendedResultListener l) {
		// Compared by identity, so once a newer listener has been registered, this call leaves it
		// in place.
		if (listener == l) {
			listener = null;
		}
	}

	void onDataLoaded(ListItemCacheData data) {
		// Set back to idle even with no listener, in which case the data is dropped.
		loadMode = 0;
		if (listener != null) {
			listener.onSuccess(data);
		}
	}

	void onLoadError(String errmsg) {
		loadMode = 3;
		if (listener != null) {
			listener.onFailure(errmsg);
		}
	}

	void onCacheLoaded(ListItemCacheData data) {
		if (listener instanceof ExtendedResultListener) {
			((ExtendedResultListener) listener).onProgress(data);
		}
	}

	/** True when every non-null key is present in the row */
	boolean hasAllKeys(String[] keys, JSONObject json) {
		if (keys == null || json == null) {
			return false;
		}
		for (String key : keys) {
			if (key != null && !json.has(key)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * True when the list already holds a row with the id of this JSON row; the id is read from the
	 * first JSON key.
	 */
	boolean containsItem(Vector<ItemBase> list, String[] keys, JSONObject json) {
		if (list == null || keys == null || keys.length == 0 || keys[0] == null) {
			return false;
		}
		// The id is read as text, so a numeric 12 matches an item whose id is "12"; without that
		// key the row counts as new.
		String id = json.optString(keys[0], null);
		if (id == null) {
			return false;
		}
		// Holds the Vector's own lock, which its methods also take, so other threads can't change
		// the list mid-scan.
		synchronized (list) {
			for (ItemBase item : list) {
				if (item != null && id.equals(item.id)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Builds a row of the model class named by cls and fills field names[i] from JSON key keys[i],
	 * converted to the field's type.
	 */
	Object createItem(String cls, String[] names, String[] keys, JSONObject json) throws Exception {
		// Only the part after the last dot counts, so "a.b.ShareModel" and "ShareModel" both name
		// the model package's ShareModel.
		String simpleName = cls.substring(cls.lastIndexOf('.') + 1);
		Class<?> modelType = Class.forName(ItemBase.class.getPackage().getName() + "." + simpleName);
		Object item = modelType.newInstance();
		// Stops at the shorter array; null names or keys, and absent or JSON null values, leave
		// the field at its default.
		for (int i = 0; i < names.length && i < keys.length; i++) {
			if (names[i] == null || keys[i] == null || !json.has(keys[i]) || json.isNull(keys[i])) {
				continue;
			}
			Field field;
			try {
				// getField sees only public fields; an unknown name skips that field instead of
				// failing the row.
				field = modelType.getField(names[i]);
			} catch (NoSuchFieldException e) {
				continue;
			}
			Class<?> type = field.getType();
			if (type == int.class) {
				// A JSON 12.9 or "12.9" is stored as 12, since the double is truncated; fields of
				// types other than these six are left unset.
				field.setInt(item, readInt(json, keys[i]));
			} else if (type == long.class) {
				field.setLong(item, (long) readDouble(json, keys[i]));
			} else if (type == double.class) {
				field.setDouble(item, readDouble(json, keys[i]));
			} else if (type == float.class) {
				field.setFloat(item, (float) readDouble(json, keys[i]));
			} else if (type == boolean.class) {
				String value = json.getString(keys[i]);
				// Only "true" in any case, "1" or "01" give true; "0", "yes" or anything else give
				// false.
				field.setBoolean(item, "true".equalsIgnoreCase(value) || "1".equals(value) || "01".equals(value));
			} else if (type == String.class) {
				field.set(item, json.getString(keys[i]));
			}
		}
		return item;
	}

	/** The value as an int, whether sent as a number or as text; 0 when it is neither */
	int readInt(JSONObject json, String key) {
		return (int) readDouble(json, key);
	}

	private double readDouble(JSONObject json, String key) {
		Object value = json.opt(key);
		if (value instanceof Number) {
			return ((Number) value).doubleValue();
		}
		if (value != null) {
			try {
				// Text such as " 42 " is trimmed and parsed; unparsable text, like a missing key,
				// gives 0.
				return Double.parseDouble(value.toString().trim());
			} catch (NumberFormatException e) {
				return 0;
			}
		}
		return 0;
	}
}
