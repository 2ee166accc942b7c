/*
 * Holds one candidate row; besides the inherited ItemBase fields, gender, age and uid are ints and
 * the rest are strings.
 */
package com.brarerio.android.colleague.model;

/**
 * A person looking for a job.
 */
public class Candidate extends ItemBase {
	public String tag;
	public String name;
	public String location;
	public String status;
	public String days;
	public String desc;
	public int gender;
	public int age;
	public int uid;
}
