/*
 * Adds company card fields to ItemBase; delflg is an int here, so the row kind is tested
 * numerically, unlike the string flags of other rows.
 */
package com.brarerio.android.colleague.model;

/**
 * A company row; delflg 0 is a company news row, 1 a company card.
 */
public class Company extends ItemBase {
	public String tag;
	public String corpid;
	public String corpname;
	public String stype;
	public String hrcnt;
	public String jobcnt;
	public String website;
	public String logo;
	public String fullname;
	public int funcnt;
	public int delflg;
}
