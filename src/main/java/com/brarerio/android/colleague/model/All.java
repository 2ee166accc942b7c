/*
 * Carries one row of the combined feed as public fields, on top of the id, link, img and title
 * inherited from ItemBase. Most values, counters and flags included, are kept as the strings sent,
 * so code that compares or adds them has to parse them first.
 */
package com.brarerio.android.colleague.model;

/**
 * A row of the combined feed; sfrm and distype pick how it is drawn.
 */
public class All extends ItemBase {
	public String sid;
	public String orgid;
	public String sfrm;
	public String summary;
	public String logo;
	public String source;
	public String hint;
	public String ontop;
	public String commentcnt;
	public String publishdate;
	public String delflg;
	public String linktitle;
	public String contentspicurl;
	public String linkpicurl;
	public String linkurl;
	public String gradate;
	public String school;
	public String contentpicurl;
	public String showflg;
	public String praisecnt;
	public String repostcnt;
	public String distype;
	public String industry;
	public String company;
	public String job;
	public String tag;
	public String industrytype;
	public String jobtype;
	public String bak1;
	public String bak2;
	/**
	 * Only uid, funscnt and sex are ints; if never set they read 0, while the String fields stay
	 * null.
	 */
	public int uid;
	public int funscnt;
	public int sex;
}
