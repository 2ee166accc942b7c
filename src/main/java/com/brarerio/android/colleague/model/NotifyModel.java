/*
 * One notice entry, held in private fields behind plain getters and setters. It carries the same
 * author, content and counter fields as ShareModel, plus noticestype and readflg, and lacks
 * ShareModel's delflg, createdate and contentpicdescrip. No method converts or checks a value, so
 * dates and flags stay the Strings they were set to.
 */
package com.brarerio.android.colleague.model;

public class NotifyModel extends JSONModel {

	/**
	 * String fields start null until a setter runs.
	 */
	private String newid;
	private String userid;
	private String name;
	private String position;
	private String workaddress;
	private String publishdate;
	private String title;
	private String contenttext;
	private String contentpicurl;
	private String picurl;
	/**
	 * The five counters are ints, so an unset count reads 0 rather than null.
	 */
	private int praisecnt;
	private int reportcnt;
	private int repostcnt;
	private int commentcnt;
	private int hintcnt;
	private String napicurl;
	private String departmentname;
	/**
	 * The type and read flags are stored as text and never interpreted in this class.
	 */
	private String noticestype;
	private String distype;
	private String readflg;
	private String contenturl;



	/**
	 * Each accessor only reads or assigns its field, with no defaults, trimming or range checks,
	 * so a count can be set negative. The fields are private, so these accessors are the only way
	 * in.
	 */
	public int getCommentcnt() {
		return commentcnt;
	}
	public String getContentpicurl() {
		return contentpicurl;
	}
	public String getContenttext() {
		return contenttext;
	}
	public String getContenturl() {
		return contenturl;
	}
	public String getDepartmentname() {
		return departmentname;
	}
	public String getDistype() {
		return distype;
	}
	public int getHintcnt() {
		return hintcnt;
	}
	public String getName() {
		return name;
	}
	public String getNapicurl() {
		return napicurl;
	}
	public String getNewid() {
		return newid;
	}
	public String getNoticestype() {
		return noticestype;
	}
	public String getPicurl() {
		return picurl;
	}
	public String getPosition() {
		return position;
	}
	public int getPraisecnt() {
		return praisecnt;
	}
	public String getPublishdate() {
		return publishdate;
	}
	public String getReadflg() {
		return readflg;
	}
	public int getReportcnt() {
		return reportcnt;
	}
	public int getRepostcnt() {
		return repostcnt;
	}
	public String getTitle() {
		return title;
	}
	public String getUserid() {
		return userid;
	}
	public String getWorkaddress() {
		return workaddress;
	}
	public void setCommentcnt(int commentcnt) {
		this.commentcnt = commentcnt;
	}
	public void setContentpicurl(String contentpicurl) {
		this.contentpicurl = contentpicurl;
	}
	public void setContenttext(String contenttext) {
		this.contenttext = contenttext;
	}
	public void setContenturl(String contenturl) {
		this.contenturl = contenturl;
	}
	public void setDepartmentname(String departmentname) {
		this.departmentname = departmentname;
	}
	public void setDistype(String distype) {
		this.distype = distype;
	}
	public void setHintcnt(int hintcnt) {
		this.hintcnt = hintcnt;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setNapicurl(String napicurl) {
		this.napicurl = napicurl;
	}
	public void setNewid(String newid) {
		this.newid = newid;
	}
	public void setNoticestype(String noticestype) {
		this.noticestype = noticestype;
	}
	public void setPicurl(String picurl) {
		this.picurl = picurl;
	}
	public void setPosition(String position) {
		this.position = position;
	}
	public void setPraisecnt(int praisecnt) {
		this.praisecnt = praisecnt;
	}
	public void setPublishdate(String publishdate) {
		this.publishdate = publishdate;
	}
	public void setReadflg(String readflg) {
		this.readflg = readflg;
	}
	public void setReportcnt(int reportcnt) {
		this.reportcnt = reportcnt;
	}
	public void setRepostcnt(int repostcnt) {
		this.repostcnt = repostcnt;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public void setWorkaddress(String workaddress) {
		this.workaddress = workaddress;
	}





}
