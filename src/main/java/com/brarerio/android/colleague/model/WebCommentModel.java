/*
 * Keeps a comment's bound fields private behind getters, so once the fields are bound the praise
 * count is the only value this class lets callers change.
 */
package com.brarerio.android.colleague.model;

/**
 * 一条评论或回复：/findAllCommentsByPage 回复的 data 里的一项，按字段名绑定（JsonModelBinder.bindFields）。
 * commenttype "00" 是评论，其余是回复（01 回复评论，02 回复赞，03 新闻评论，04 回复转发）；
 * 回复时 toname / tocomment 是被回复的人和内容。
 */
public class WebCommentModel extends JSONModel {

	private String lid;
	private String flid;
	private String userid;
	private String touserid;
	private String name;
	private String toname;
	private String comment;
	private String tocomment;
	private String commenttype;
	private String createdate;
	private String napicurl;
	private int praisecnt;

	public String getLid() {
		return lid;
	}

	public String getFlid() {
		return flid;
	}

	public String getUserid() {
		return userid;
	}

	public String getTouserid() {
		return touserid;
	}

	public String getName() {
		return name;
	}

	public String getToname() {
		return toname;
	}

	public String getComment() {
		return comment;
	}

	public String getTocomment() {
		return tocomment;
	}

	public String getCommenttype() {
		return commenttype;
	}

	public String getCreatedate() {
		return createdate;
	}

	public String getNapicurl() {
		return napicurl;
	}

	public int getPraisecnt() {
		return praisecnt;
	}

	/**
	 * No range check is made; any int, negative included, is stored as given.
	 */
	public void setPraisecnt(int praisecnt) {
		this.praisecnt = praisecnt;
	}
}
