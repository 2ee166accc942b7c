/*
 * Holds one share row. sid and the three counters are ints that read 0 when unbound; the rest,
 * createdate included, are strings.
 */
package com.brarerio.android.colleague.model;

/**
 * A share row of the share list (ShareModelConfig), filled by field name. fx_distype picks the row
 * kind and the page it opens: 04/05 a link (fx_linkurl), 01-03 a share page (fx_url); sfrm "23" is a
 * job share (jl_title). createdate is "yyyy-MM-dd HH:mm:ss".
 */
public class JSShare extends ItemBase {
	public String sfrm;
	public int sid;
	public String createdate;
	public String fx_distype;
	public String fx_url;
	public String fx_linkurl;
	public String fx_summary;
	public String fx_linktitle;
	public String fx_linkpicurl;
	public String fx_contentpicurl;
	public String jl_title;
	/**
	 * These counters are ints, unlike the string counters of All.
	 */
	public int repostcnt;
	public int commentcnt;
	public int praisecnt;
}
