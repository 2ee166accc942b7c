/*
 * Gathers the enterprise registration form as private fields with getters and setters and no
 * checks: every setter stores its argument as given, null or empty included. The code fields stay
 * strings, so a two-digit code such as "05" keeps its leading zero, which an int would drop.
 */
package com.brarerio.android.colleague.model;

import java.io.File;

/**
 * 企业注册信息
 */
public class EnterpriseInfo {

	private String name;
	/** 企业简称 */
	private String abbreviation;
	/** 企业类型代码，两位 */
	private String type;
	/** 企业规模代码，两位 */
	private String scale;
	/** 所属行业代码，两位 */
	private String industry;
	private String phone;
	private String mail;
	private String contactName;
	/** 要上传的证明材料图片 */
	private File[] files;
	/** 已上传、要被替换的图片地址 */
	private String oldurls;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAbbreviation() {
		return abbreviation;
	}

	public void setAbbreviation(String abbreviation) {
		this.abbreviation = abbreviation;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getScale() {
		return scale;
	}

	public void setScale(String scale) {
		this.scale = scale;
	}

	public String getIndustry() {
		return industry;
	}

	public void setIndustry(String industry) {
		this.industry = industry;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getMail() {
		return mail;
	}

	public void setMail(String mail) {
		this.mail = mail;
	}

	public String getContactName() {
		return contactName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public File[] getFiles() {
		return files;
	}

	/**
	 * The array itself is kept, not copied, so changes the caller makes to it later show up
	 * through getFiles.
	 */
	public void setFiles(File[] files) {
		this.files = files;
	}

	public String getOldurls() {
		return oldurls;
	}

	public void setOldurls(String oldurls) {
		this.oldurls = oldurls;
	}
}
