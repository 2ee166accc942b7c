/*
 * Holds one message as seven public strings; the ids stay text and unbound fields are null.
 */
package com.brarerio.android.colleague.model;

/**
 * 通知下的一条留言（ActivityLeaveWorld 列表的一项）
 */
public class LeaveMsg extends JSONModel {

	public String uid;
	public String sid;
	public String lid;
	public String nick;
	public String createdate;
	public String leavemsg;
	public String nipicurl;
}
