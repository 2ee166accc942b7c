/*
 * Holds a chat peer as three public strings; uid is kept as text, so lookups by uid compare
 * strings.
 */
package com.brarerio.android.colleague.model;

/**
 * Nickname and avatar of a chat peer, cached by ChatUserCache under the peer's uid.
 */
public class ChatUserInfo {

	public String uid;
	public String nick;
	public String nipicurl;
}
