/*
 * Adds job text to ItemBase. jobtype is an int, so the flags "0101" arrive as 101; pad to four
 * digits before reading the digits by position.
 */
package com.brarerio.android.colleague.model;

/**
 * A job opening; each decimal digit of jobtype flags one of four job kinds.
 */
public class Position extends ItemBase {
	public String tag;
	public String company;
	public String location;
	public String pusher;
	public String days;
	public double salary;
	public int jobtype;
}
