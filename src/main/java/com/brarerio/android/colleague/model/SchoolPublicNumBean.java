/*
 * Holds one public account as plain public strings, counts included; it extends nothing.
 */
package com.brarerio.android.colleague.model;

/**
 * A school public account: its owner (uid), avatar, description, school, follower and original
 * post counts and its name. Fields are named as the reply's keys.
 */
public class SchoolPublicNumBean {
	public String id;
	public String uid;
	public String nipicurl;
	public String description;
	public String schid;
	public String funscnt;
	public String originalcnt;
	public String cname;
}
