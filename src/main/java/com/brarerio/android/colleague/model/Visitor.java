/*
 * Adds to JSONModel only the visitor fields and a clone typed as Visitor, so callers can use the
 * copy without a cast.
 */
package com.brarerio.android.colleague.model;

/**
 * A visitor of my space (findAllVisitorsByUserid "data"). The public fields are bound by name.
 */
public class Visitor extends JSONModel {

	public String userid;
	public String name;
	public String napicurl;
	public String descrip;
	/** time of the latest visit, as sent */
	public String visittime;
	/** how many times this user has visited */
	public int visitorscnt;

	@Override
	public Visitor clone() {
		return (Visitor) super.clone();
	}
}
