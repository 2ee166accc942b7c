/*
 * Exposes the two bound values through getters only, so nothing outside binding writes them;
 * commentcnt reads 0 until it is set.
 */
package com.brarerio.android.colleague.model;

/**
 * 新闻网页通过 JS（finish.getNewsid）交给本地的新闻信息：{newid, commentcnt}，
 * 按字段名绑定（JsonModelBinder.bindFields）。
 */
public class ColleagueHtmlModel extends JSONModel {

	private String newid;
	private int commentcnt;

	public String getNewid() {
		return newid;
	}

	public int getCommentcnt() {
		return commentcnt;
	}
}
