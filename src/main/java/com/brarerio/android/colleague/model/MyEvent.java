package com.brarerio.android.colleague.model;

/**
 * An event row. EventPagedSource fills the public fields by name from the reply (sid -> id, url ->
 * link, picurl -> img, the rest under their own names); id, link, img and title are ItemBase's.
 */
public class MyEvent extends ItemBase {

	public String stype;
	public String category;
	public String position;
	public String startdate;
	public String enddate;
	public String address;
	public String content;
}
