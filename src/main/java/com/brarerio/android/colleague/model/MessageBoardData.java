/*
 * One message-board entry with ten String fields. They are public and also exposed through getters
 * and setters, so both routes read and write the same values with no conversion or checks. Every
 * field starts null. The inherited clone is shallow, but since all fields are Strings, a clone can
 * be changed field by field without touching the original.
 */
package com.brarerio.android.colleague.model;

/**
 * 名称：留言板 data
 */
public class MessageBoardData extends JSONModel{

	/**
	 * Accessor names follow the lowercase field names exactly, for example getNapicurl for
	 * napicurl.
	 */
	public String napicurl;
	public String messagetime;
	public String workaddress;
	public String userid;
	public String messageid;
	public String messagetext;
	public String position;
	public String messageleave;
	public String name;
	public String project;
	public String getMessageid() {
		return messageid;
	}
	public String getMessageleave() {
		return messageleave;
	}
	public String getMessagetext() {
		return messagetext;
	}
	public String getMessagetime() {
		return messagetime;
	}
	public String getName() {
		return name;
	}
	public String getNapicurl() {
		return napicurl;
	}
	public String getPosition() {
		return position;
	}
	public String getProject() {
		return project;
	}
	public String getUserid() {
		return userid;
	}
	public String getWorkaddress() {
		return workaddress;
	}
	public void setMessageid(String messageid) {
		this.messageid = messageid;
	}
	public void setMessageleave(String messageleave) {
		this.messageleave = messageleave;
	}
	public void setMessagetext(String messagetext) {
		this.messagetext = messagetext;
	}
	public void setMessagetime(String messagetime) {
		this.messagetime = messagetime;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setNapicurl(String napicurl) {
		this.napicurl = napicurl;
	}
	public void setPosition(String position) {
		this.position = position;
	}
	public void setProject(String project) {
		this.project = project;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public void setWorkaddress(String workaddress) {
		this.workaddress = workaddress;
	}

}
