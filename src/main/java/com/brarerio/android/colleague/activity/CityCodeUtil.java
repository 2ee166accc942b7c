/*
 * Static helper with no state of its own. getCode trims the name and returns a leading six-digit
 * code as it is; otherwise it searches the loaded region lists through findCode, in the order
 * districts, cities, then provinces.
 */
package com.brarerio.android.colleague.activity;

import java.util.ArrayList;

/**
 * Region name to six-character region code, through the lists SchoolRegionLookup loads from the
 * region xml (districts first, then cities, then provinces).
 */
public class CityCodeUtil {

	/**
	 * The code of the region called name. A name that starts with a six-digit code (a code alone,
	 * or code and name as the city picker saves a location) gives that code; "" when no loaded
	 * region has that name (or the lists are not loaded yet).
	 */
	public static String getCode(String name) {
		if (name == null) {
			return "";
		}
		String trimmed = name.trim();
		// For "123456 x" this returns "123456"; the text after the code is not checked.
		if (trimmed.matches("\\d{6}.*")) {
			return trimmed.substring(0, 6);
		}
		// Because districts are searched first, a name shared by a district and a city gives the
		// district's code.
		String code = findCode(SchoolRegionLookup.districts, trimmed);
		if (code == null) {
			code = findCode(SchoolRegionLookup.cities, trimmed);
		}
		if (code == null) {
			code = findCode(SchoolRegionLookup.provinces, trimmed);
		}
		return code == null ? "" : code;
	}

	private static String findCode(ArrayList<CodeName> regions, String name) {
		// A list that is not loaded, or an empty name, gives null, so getCode moves on and finally
		// returns "".
		if (regions == null || name.length() == 0) {
			return null;
		}
		for (int i = 0; i < regions.size(); i++) {
			CodeName cn = regions.get(i);
			// An exact, case-sensitive match on value; the first match in list order wins.
			if (name.equals(cn.value)) {
				return cn.key;
			}
		}
		return null;
	}
}
