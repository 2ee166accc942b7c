/*
 * Holds one notice as public strings; iknow, hint and leavemsgnum stay text, and fields that are
 * never bound are null.
 */
package com.brarerio.android.colleague.model;

/**
 * A school notice; iknow "00" marks it unread. Fields are named as the reply's keys.
 */
public class SchoolNoticeBean extends JSONModel {
	public String uid;
	public String lid;
	public String nick;
	public String nipicurl;
	public String department;
	public String createdate;
	public String hint;
	public String noticemsg;
	public String iknow;
	public String leavemsgnum;
}
