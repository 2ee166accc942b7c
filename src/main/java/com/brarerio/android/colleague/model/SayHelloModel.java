/*
 * Holds one greeting card as public strings. sex, tag and location remain raw text for the reader
 * to interpret, and fields that are never bound stay null.
 */
package com.brarerio.android.colleague.model;

/**
 * A greeting card of the say-hello list. The fields are bound by name from the JSON row.
 */
public class SayHelloModel extends JSONModel {

	public String uid;
	public String nipicurl;
	public String nick;
	public String curstatus;
	public String description;
	/** "1" for male, any other non-empty value for female */
	public String sex;
	/** comma-separated tags */
	public String tag;
	/** six-character region code */
	public String location;
}
