/*
 * Holds one news row; sid, praisecnt, sex and uid are ints that read 0 when unbound, and
 * everything else is a string.
 */
package com.brarerio.android.colleague.model;

/**
 * A news row of the praise and school news lists, bound by field name from the JSON row. sfrm and
 * sid name the source item for favourites, praise and view reports; distype picks the detail page
 * (01 pictures and text, 02/03 plain, 04 link, 05 praised link).
 */
public class NewsModel extends JSONModel {
	public String sfrm;
	public int sid;
	public int praisecnt;
	public String title;
	public String summary;
	public String picurl;
	public String url;
	public String publishdate;
	/**
	 * distype is a string, so compare it as text, for example "01" and not 1.
	 */
	public String distype;
	public String source;
	public String school;
	public String company;
	public String job;
	public String jobtype;
	public String industry;
	public String industrytype;
	public String location;
	public String gradate;
	public int sex;
	public String tag;
	public String ontop;
	public String hint;
	public String linkpicurl;
	public String linktitle;
	public String linkurl;
	public String contentpicurl;
	public int uid;
	public String bak2;
}
