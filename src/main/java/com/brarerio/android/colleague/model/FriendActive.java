/*
 * Holds one followed user as four public strings.
 */
package com.brarerio.android.colleague.model;

/**
 * A row of the list of users I follow: every field is bound by name from the reply.
 */
public class FriendActive extends JSONModel {

	public String userid;
	public String name;
	public String descrip;
	public String napicurl;

	/**
	 * Shallow copy typed as FriendActive; its String fields are immutable, so the copy does not
	 * share changeable state with the original.
	 */
	@Override
	public FriendActive clone() {
		return (FriendActive) super.clone();
	}
}
