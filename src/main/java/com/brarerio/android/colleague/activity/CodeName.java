/*
 * Holds one code and its display name as a single dictionary entry.
 */
package com.brarerio.android.colleague.activity;

public class CodeName
{
	public String key;
	public String value;
	
	CodeName(String k, String n)
	{
		key = k;
		value = n;
	}
	
}
