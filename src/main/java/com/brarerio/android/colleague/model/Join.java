/*
 * Holds one activity row on top of ItemBase; run handlePicUrl after binding so that img holds a
 * single picture address.
 */
package com.brarerio.android.colleague.model;

/**
 * A row of the school activity list; category picks how it is drawn. jobtype holds one
 * "1"/"0" flag per job kind.
 */
public class Join extends ItemBase {
	public String startdate;
	public String enddate;
	public String address;
	public String content;
	public String industry;
	public String picurl1;
	public String picurl2;
	public String days;
	public String tag;
	public String corpname;
	public String curstatus;
	public String distype;
	public String linkurltitle;
	public String linkurl;
	public String jobtype;
	public String hremail;
	public String commentcnt;
	public String publishdate;
	public String delflg;
	public String showflg;
	public String ontop;
	public String hrflg;
	/**
	 * category, sex and uid are ints; a row whose category is never set reads 0.
	 */
	public int category;
	public int sex;
	public int uid;

	/**
	 * img comes from "picurl", which may hold several comma-separated pictures: the first one is
	 * shown. Without one, the first extra picture (picurl1) is used.
	 */
	public void handlePicUrl() {
		// The fallback runs before the cut so that picurl1 is trimmed too: with img "" and picurl1
		// "p1.jpg,p2.jpg", img becomes "p1.jpg". If both are null, img stays null.
		if ((img == null || img.length() == 0) && picurl1 != null) {
			img = picurl1;
		}
		if (img != null && img.indexOf(',') >= 0) {
			img = img.substring(0, img.indexOf(','));
		}
	}
}
