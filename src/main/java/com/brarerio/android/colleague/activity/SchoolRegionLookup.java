/*
 * Resolves six-character region codes to province, city and district names using three static
 * lists that SchoolXmlLoader fills. Codes are matched by prefix: the first two characters pick a
 * province, the first four a city and all six a district. Each lookup returns null for a null or
 * wrong-length code, and also while the lists are unloaded, starting a load when an activity is
 * given. Once the lists are loaded, a name lookup with no match gives an empty string and a list
 * lookup gives an empty list.
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;

import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.data.TaskExecutor;

import java.util.ArrayList;

public class SchoolRegionLookup
{
	
	/**
	 * Assigned together by SchoolXmlLoader; loadLists tests only provinces to decide whether a
	 * load is needed.
	 */
	static ArrayList<CodeName> provinces;
	static ArrayList<CodeName> cities;
	static ArrayList<CodeName> districts;
	
	public static String getCityName(String regionCode)
	{
		return getCityName(regionCode, null, null);
	}
	
	public static String getCityName(String regionCode, Activity a, ResultListener handler)
	{
		String result = null;
		if (regionCode != null && regionCode.length() == 6)
		{
			if (cities != null)
			{
				result = "";
				
				// Takes the first city in list order whose key shares the code's first four
				// characters, so "110105" matches the first key starting with "1101".
				String propName = regionCode.substring(0, 4);
				for (int i = 0; i < cities.size(); i++)
				{
					CodeName cn = cities.get(i);
					if (cn.key.startsWith(propName) || cn.key.startsWith(regionCode))
					{
						result += cities.get(i).value;
						break;
					}
				}
			}
			else
			{
				loadLists(a, handler);
			}
		}
		return result;
	}
	
	static void loadLists(Activity a, ResultListener handler)
	{
		if (a != null && provinces == null)
		{
			SchoolXmlLoader loader = new SchoolXmlLoader(a, handler);
			java.util.concurrent.ExecutorService pool = TaskExecutor.getPool();
			pool.execute(loader);
		}
		
	}
	public static String getProvinceName(String regionCode)
	{
		return getProvinceName(regionCode, null, null);
	}
	
	public static String getProvinceName(String regionCode, Activity a, ResultListener handler)
	{
		String result = null;
		if (regionCode != null && regionCode.length() == 6)
		{
			if (provinces != null)
			{
				result = "";
				
				// The first province whose key starts with the code's first two characters wins.
				String propName = regionCode.substring(0, 2);
				for (int i = 0; i < provinces.size(); i++)
				{
					CodeName cn = provinces.get(i);
					if (cn.key.startsWith(propName))
					{
						result += provinces.get(i).value;
						break;
					}
				}
			}
			else
			{
				loadLists(a, handler);
			}
		}
		return result;
	}
	
	public static String getRegionName(String regionCode)
	{
		return getRegionName(regionCode, null, null);
	}
	
	/**
	 * Builds "province-city-district" from whichever parts are found, then trims it to
	 * "city-district" when all three are.
	 */
	public static String getRegionName(String regionCode, Activity a, ResultListener handler)
	{
		String result = null;
		if (regionCode != null && regionCode.length() == 6)
		{
			if (provinces != null)
			{
				String target6 = regionCode;
				String target4 = regionCode.substring(0, 4);
				String target2 = regionCode.substring(0, 2);
				
				int provinceLength = 0;
				int foundCount = 0;
				boolean found = false;
				result = "";
				
				for (int i = 0; i < provinces.size(); i++)
				{
					CodeName cn = provinces.get(i);
					if (cn.key.startsWith(target2))
					{
						result += provinces.get(i).value;
						provinceLength = result.length();
						foundCount++;
						break;
					}
				}
				// A city whose key starts with the full code is tried first; the four-character
				// prefix match counts only when none is found.
				for (int i = 0; i < cities.size(); i++)
				{
					CodeName cn = cities.get(i);
					if (cn.key.startsWith(target6))
					{
						result += "-" + cities.get(i).value;
						foundCount++;
						found = true;
						break;
					}
				}
				if (!found)
				{
					for (int i = 0; i < cities.size(); i++)
					{
						CodeName cn = cities.get(i);
						if (cn.key.startsWith(target4))
						{
							result += "-" + cities.get(i).value;
							foundCount++;
							break;
						}
					}
				}
				// Districts match only on the full code.
				for (int i = 0; i < districts.size(); i++)
				{
					CodeName cn = districts.get(i);
					if (cn.key.startsWith(target6))
					{
						result += "-" + districts.get(i).value;
						foundCount++;
						break;
					}
				}
				// with province, city and district all found, drop the province part
				if (foundCount == 3)
				{
					// With province "P", city "C" and district "D" the string is "P-C-D" and
					// provinceLength is 1, so cutting from index 2 leaves "C-D". When no province
					// is found, the leading hyphen stays, for example "-C-D".
					result = result.substring(provinceLength + "-".length(), result.length());
				}
				return result;
			}
			else
			{
				loadLists(a, handler);
			}
		}
		return result;
	}
	
	
	public static ArrayList<CodeName> getCities(String proRegionCode)
	{
		return getCities(proRegionCode, null, null);
	}
	
	/**
	 * Only the first two characters are used, so a province code such as "110000" returns every
	 * city whose key starts with "11". These are the list's own entries, collected into a new
	 * list.
	 */
	public static ArrayList<CodeName> getCities(String proRegionCode, Activity a, ResultListener handler)
	{
		ArrayList<CodeName> result = null;
		if (proRegionCode != null && proRegionCode.length() == 6)
		{

			if (cities != null)
			{
				result = new ArrayList<CodeName>();
				String target2 = proRegionCode.substring(0, 2);
				for (int i = 0; i < cities.size(); i++)
				{
					CodeName cn = cities.get(i);
					if (cn.key.startsWith(target2))
					{
						result.add(cities.get(i));
					}
				}
			}
			else
			{
				loadLists(a, handler);
			}
		}
		return result;
	}
	
	public static ArrayList<CodeName> getDistricts(String cityRegionCode)
	{
		return getDistricts(cityRegionCode, null, null);
	}
	
	public static ArrayList<CodeName> getDistricts(String cityRegionCode, Activity a, ResultListener handler)
	{
		ArrayList<CodeName> result = null;
		if (cityRegionCode != null && cityRegionCode.length() == 6)
		{

			if (districts != null)
			{
				result = new ArrayList<CodeName>();
				// Works one level down from getCities: the first four characters select every
				// district of that city.
				String target4 = cityRegionCode.substring(0, 4);
				for (int i = 0; i < districts.size(); i++)
				{
					CodeName cn = districts.get(i);
					if (cn.key.startsWith(target4))
					{
						result.add(districts.get(i));
					}
				}
			}
			else
			{
				loadLists(a, handler);
			}
		}
		return result;
	}
	
}
