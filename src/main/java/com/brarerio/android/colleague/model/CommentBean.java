/*
 * Holds one comment as nine public strings; any field that is never bound stays null.
 */
package com.brarerio.android.colleague.model;

/**
 * 评论列表（ActivityComment）里的一条评论：/findAllCommentsByPage 回复的 data 里的一项，
 * 按字段名绑定（JsonModelBinder.bindFields）。commenttype 不是 "00" 时是回复，toname / tocomment 是被回复的人和内容。
 */
public class CommentBean extends JSONModel {

	public String lid;
	public String userid;
	public String name;
	public String napicurl;
	public String comment;
	public String createdate;
	public String commenttype;
	public String toname;
	public String tocomment;
}
