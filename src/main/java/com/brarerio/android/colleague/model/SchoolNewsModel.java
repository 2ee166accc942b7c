/*
 * Holds one school news row as public strings; stype is compared as text, so "01" and "1" are
 * different values.
 */
package com.brarerio.android.colleague.model;

/**
 * A school news row; stype picks the card: "01" news, "10"/"11"/"12" events, others notices.
 * Fields are named as the reply's keys.
 */
public class SchoolNewsModel extends JSONModel {
	public String sid;
	public String stype;
	public String title;
	public String summary;
	public String url;
	public String pname;
	public String picurl;
	public String ontop;
	public String publishdate;
	public String startdate;
	public String address;
	public String jobtype;
	public String hrflg;
	public String departname;
}
