/*
 * Holds one entry of a personal space share list as plain public fields with no logic of its own;
 * which kind of entry it is, and so which fields matter for display, is read from sfrm and
 * fx_distype.
 */
package com.brarerio.android.colleague.model;

/**
 * 个人空间分享列表的一条（AppConfig.URL_SPACE_SHARE 回复 data[] 的一项），按字段名绑定。
 * sfrm "23" 为求职/职位一条（jl_title），fx_distype 为空/01/04/05 为链接分享，其余为图文分享。
 */
public class SpaceShareModel extends JSONModel {

	public String sfrm;
	public String sid;
	public String fx_distype;
	public String fx_url;
	public String fx_linkurl;
	public String fx_contentpicurl;
	/**
	 * "yyyy-MM-dd HH:mm:ss"
	 */
	public String createdate;
	public String fx_summary;
	public String fx_linktitle;
	public String fx_linkpicurl;
	public String jl_title;
	public int praisecnt;
	public int repostcnt;
	public int commentcnt;
}
