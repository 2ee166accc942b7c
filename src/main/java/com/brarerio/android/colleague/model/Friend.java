/*
 * Holds one friend as four public strings.
 */
package com.brarerio.android.colleague.model;

/**
 * A row of the friend list (findAllFriends "data"): every field is bound by name from the reply.
 */
public class Friend extends JSONModel {

	public String userid;
	public String name;
	public String descrip;
	public String napicurl;

	/**
	 * Returns a shallow copy typed as Friend; the cast holds because JSONModel.clone returns an
	 * object of the runtime class, as Object.clone does.
	 */
	@Override
	public Friend clone() {
		return (Friend) super.clone();
	}
}
