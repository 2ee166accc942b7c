/*
 * Holds the signed-in user. Its fields are public and also have getters; only descrip, napicurl
 * and unreadnum have setters, so these are the values changed after login. Because the whole
 * object is serialized, every field declared here ends up in the saved form.
 */
package com.brarerio.android.colleague.model;

import java.io.Serializable;

/**
 * 登录用户。登录返回的authId及usercominfo、userinfo、user、userzone、department、company、
 * privacy各对象按json key绑定到同名字段（JsonModelBinder.bindFields），
 * 整个对象序列化后保存（CommonUtils.encodeUser）。
 */
public class ColleagueUser extends JSONModel implements Serializable {

	/**
	 * The fixed version number lets users saved earlier still deserialize after fields are added;
	 * changing it makes reading them fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	public String authId;
	public String userid;
	public String loginphone;
	public String password;
	public String name;
	/** 个性签名 */
	public String descrip;
	public String napicurl;
	public String employeenum;
	/** 角色代码，两位：首位为级别 */
	public String roleid;
	public String companyid;
	public String companynick;
	/** 启动页图片地址 */
	public String bootinterfaceurl;
	/** "01"：允许访问我的分享 */
	public String accessmyshareflg;
	/** "01"：允许访问工作空间 */
	public String accessworkspace;
	/** 未读数 */
	public int unreadnum;

	public String getAuthId() {
		return authId;
	}
	public String getUserid() {
		return userid;
	}
	public String getLoginphone() {
		return loginphone;
	}
	public String getPassword() {
		return password;
	}
	public String getName() {
		return name;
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
	public String getEmployeenum() {
		return employeenum;
	}
	public String getRoleid() {
		return roleid;
	}
	public String getCompanyid() {
		return companyid;
	}
	public String getCompanynick() {
		return companynick;
	}
	public String getBootinterfaceurl() {
		return bootinterfaceurl;
	}
	/**
	 * unreadnum is the only counter with a setter; it is 0 until it is bound or set.
	 */
	public void setUnreadnum(int unreadnum) {
		this.unreadnum = unreadnum;
	}
}
