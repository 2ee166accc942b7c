/*
 * Holds one chance row as public fields; after binding, handlePicUrl trims picurl to a single
 * address so the row can show one picture.
 */
package com.brarerio.android.colleague.model;

/**
 * A row of the chance list. category (1 to 6) picks the row layout; the other fields are shown as
 * sent.
 */
public class ChanceModel extends JSONModel {

	/**
	 * category is an int, so a row whose category is never set reads 0, outside the 1 to 6 range.
	 */
	public int category;
	public int uid;
	public String picurl;
	public String title;
	public String startdate;
	public String address;
	public String tag;
	public int funcnt;
	public int funscnt;
	public String delflg;
	public String corpname;
	public String fullname;
	public String summary;
	public String source;
	public String sex;
	public String publishdate;
	public String ontop;
	/** one "1"/"0" flag per job type: 社招, 校招, 实习, 兼职 */
	public String jobtype;
	public String industry;
	public String hrflg;
	public String days;
	public String curstatus;
	public String content;

	/**
	 * picurl may carry several comma-separated pictures; only the first is shown. The text "null"
	 * counts as no picture.
	 */
	public void handlePicUrl() {
		// Examples: null or "null" become "", "a.jpg,b.jpg" becomes "a.jpg", and "a.jpg" stays; a
		// second call changes nothing because no comma is left.
		if (picurl == null || picurl.equals("null")) {
			picurl = "";
		} else if (picurl.indexOf(",") != -1) {
			picurl = picurl.substring(0, picurl.indexOf(","));
		}
	}
}
