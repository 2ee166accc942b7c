/*
 * Holds one account post as public strings; fields that are never bound stay null.
 */
package com.brarerio.android.colleague.model;

/**
 * A post of a school public account. Fields are named as the reply's keys.
 */
public class SchoolPublicNumModel extends JSONModel {
	public String bid;
	public String title;
	public String summary;
	public String url;
	public String pname;
	public String picurl;
	public String ontop;
	public String departname;
	public String publishdate;
}
