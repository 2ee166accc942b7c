/*
 * Maps codes to display names and back for one code list, held as CodeName entries. The entries
 * either come from a string array at construction or stay null until a DictionaryLoader fills them
 * on the TaskExecutor pool. While the list is null, lookups return null and, if given an activity,
 * start that load. Callers then learn of the data through the listener and must look up again.
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;

import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.data.TaskExecutor;

import java.util.ArrayList;

public class Dictionary
{

	int sourceType = 0; // 0：assets, 1: XML resource, 2: string arrays

	/**
	 * Null until loaded; each lookup tests it to choose between searching and starting a load.
	 */
	ArrayList<CodeName> items;

	String source;
	int xmlResId;
	String keyTag;
	String valueTag;

	public Dictionary(String assetName)
	{
		sourceType = 0;
		source = assetName;
	}

	/**
	 * The array alternates name then code, and each pair is stored with the code as key: {"男","1"}
	 * gives key "1" and value "男". The loop reads two elements per step, so it expects an even
	 * length.
	 */
	Dictionary(String[] keysAndValues)
	{
		sourceType = 2;
		items = new ArrayList<CodeName>();
		for (int i = 0; i < keysAndValues.length; i++)
		{
			String k = keysAndValues[i];
			String n = keysAndValues[++i];
			items.add(new CodeName(n, k));
		}
	}

	public String getNameByCode(String schoolCode)
	{
		return getNameByCode(schoolCode, null, null);
	}

	/**
	 * Case-insensitive linear search where the first matching key wins. The special code is
	 * checked after the loop, so it overrides any list match. Returns null when nothing matches or
	 * the list is not loaded yet.
	 */
	public String getNameByCode(String keyCode, Activity a, ResultListener handler)
	{
		String result = null;
		if (items != null)
		{
			for (int i = 0; i < items.size(); i++)
			{
				if (items.get(i).key.equalsIgnoreCase(keyCode))
				{
					result = items.get(i).value;
					break;
				}
			}
			// code 00002 always maps to this fixed name
			if (keyCode.equalsIgnoreCase("00002"))
			{
				result = "示例学院";
			}

		}
		else
		{
			loadItems(a, handler);
		}
		return result;
	}

	/**
	 * Hands back the held list itself, or null while a load is started.
	 */
	public ArrayList<CodeName> getItems(Activity activity, ResultListener handler)
	{
		ArrayList<CodeName> result = null;
		if (items != null)
		{
			result = items;
		}
		else
		{
			loadItems(activity, handler);
		}
		return result;
	}

	public String getCodeByName(String name)
	{
		return getCodeByName(name, null, null);
	}

	/**
	 * Mirror of the code lookup: matches on value and returns the key, with the fixed name checked
	 * last so it wins.
	 */
	public String getCodeByName(String name, Activity a, ResultListener handler)
	{
		String result = null;
		if (items != null)
		{

			for (int i = 0; i < items.size(); i++)
			{
				if (items.get(i).value.equalsIgnoreCase(name))
				{
					result = items.get(i).key;
					break;
				}
			}
			// the fixed name always maps back to code 00002
			if (name.equalsIgnoreCase("示例学院"))
			{
				result = "00002";
			}
		}
		else
		{
			loadItems(a, handler);
		}
		return result;
	}

	/**
	 * Does nothing without an activity, so the short overloads that pass null only search what is
	 * already loaded.
	 */
	void loadItems(Activity a, ResultListener handler)
	{
		if (a != null && items == null)
		{
			DictionaryLoader loader = new DictionaryLoader(this, a, handler);
			java.util.concurrent.ExecutorService pool = TaskExecutor.getPool();
			pool.execute(loader);
		}

	}

}
