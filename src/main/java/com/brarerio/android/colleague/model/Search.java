/*
 * Holds one search hit as public strings, so the reader parses sex, birthday and logintime, which
 * are null when unbound.
 */
package com.brarerio.android.colleague.model;

/**
 * One colleague in the search results, bound by field name from the JSON row. sex is "01" (male)
 * or "02" (female); birthday starts with the year; logintime starts with "yyyy-MM-dd".
 */
public class Search extends JSONModel {
	public String userid;
	public String napicurl;
	public String name;
	public String englishname;
	public String descrip;
	public String sex;
	public String birthday;
	public String positionlevel;
	public String project;
	public String departmentname;
	public String workaddress;
	public String logintime;
}
