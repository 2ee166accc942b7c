/*
 * Holds the visited user's profile. Most fields are private with getters; only descrip, napicurl,
 * relationshipstatus and praisestatus have setters, so those four are the only private values
 * callers can change after binding. roleid and the two access flags are public fields with no
 * accessors. praisenum is an int that reads 0 until bound.
 */
package com.brarerio.android.colleague.model;

/**
 * 同事空间里所访问用户的个人信息：/findZoneByUserid 回复的 data，按字段名绑定（JsonModelBinder.bindFields）
 */
public class ColleagueSpaceUserInfo extends JSONModel {

	private String userid;
	private String name;
	private String sex;
	private String birthday;
	private String position;
	private String positionlevel;
	private String departmentname;
	private String project;
	private String workaddress;
	private String loginphone;
	private String email;
	private String descrip;
	private String napicurl;
	private String relationshipstatus;
	private String praisestatus;
	private int praisenum;
	/**
	 * These three are public and are read or written directly, not through accessors.
	 */
	public String roleid;
	public String accessmyshareflg;
	public String accessworkspace;

	public String getUserid() {
		return userid;
	}
	public String getName() {
		return name;
	}
	public String getSex() {
		return sex;
	}
	public String getBirthday() {
		return birthday;
	}
	public String getPosition() {
		return position;
	}
	public String getPositionlevel() {
		return positionlevel;
	}
	public String getDepartmentname() {
		return departmentname;
	}
	public String getProject() {
		return project;
	}
	public String getWorkaddress() {
		return workaddress;
	}
	public String getLoginphone() {
		return loginphone;
	}
	public String getEmail() {
		return email;
	}
	public String getDescrip() {
		return descrip;
	}
	public void setDescrip(String descrip) {
		this.descrip = descrip;
	}
	public String getNapicurl() {
		return napicurl;
	}
	public void setNapicurl(String napicurl) {
		this.napicurl = napicurl;
	}
	public String getRelationshipstatus() {
		return relationshipstatus;
	}
	public void setRelationshipstatus(String relationshipstatus) {
		this.relationshipstatus = relationshipstatus;
	}
	public String getPraisestatus() {
		return praisestatus;
	}
	/**
	 * Setting praisestatus leaves praisenum as it was, because the count has no setter; callers
	 * that show both have to keep them in step.
	 */
	public void setPraisestatus(String praisestatus) {
		this.praisestatus = praisestatus;
	}
	/**
	 * A praise count that was never bound reads 0.
	 */
	public int getPraisenum() {
		return praisenum;
	}
}
