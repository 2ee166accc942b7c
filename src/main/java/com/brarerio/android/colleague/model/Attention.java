/*
 * Holds one sector as four public strings with no behaviour; unlike most rows it extends nothing.
 */
package com.brarerio.android.colleague.model;

/**
 * A BBS sector of the attention list; JsonListLoader fills every field from the reply.
 */
public class Attention {

	public String sectorid;
	public String picurl;
	public String proverbs;
	public String sectorname;
}
