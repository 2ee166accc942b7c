/*
 * Holds one fan as four public strings.
 */
package com.brarerio.android.colleague.model;

/**
 * A row of the fans list: every field is bound by name from the reply.
 */
public class FriendFans extends JSONModel {

	public String userid;
	public String name;
	public String descrip;
	public String napicurl;

	/**
	 * Shallow copy typed as FriendFans; the cast holds because the clone keeps the runtime class.
	 */
	@Override
	public FriendFans clone() {
		return (FriendFans) super.clone();
	}
}
