/*
 * Holds one community post; hint is an int that reads 0 when unbound, and all other fields are
 * strings.
 */
package com.brarerio.android.colleague.model;

/**
 * A school community post; hint is its read count. Fields are named as the reply's keys.
 */
public class SchoolCommunicateModel extends JSONModel {
	public String tid;
	public String sid;
	public String title;
	public String summary;
	public String url;
	public String pname;
	public String picurl;
	public String ontop;
	public String departname;
	public String publishdate;
	public int hint;
}
