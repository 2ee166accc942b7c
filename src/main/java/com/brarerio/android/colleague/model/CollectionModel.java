/*
 * Every field is a String that stays null when its key is absent; read sfrm first, since only the
 * group of fields that matches it is useful for the entry.
 */
package com.brarerio.android.colleague.model;

/**
 * 我的收藏列表的一条（CollectionFragment 回复 data[] 的一项），按字段名绑定。
 * sfrm "00" 为通知（no_*），"01" 为同事分享（n_distype 决定样式），"02" 为专题。
 */
public class CollectionModel extends JSONModel {

	public String sfrm;
	public String newid;
	public String n_userid;
	public String n_title;
	public String n_contenttext;
	public String n_contenturl;
	public String n_contentpicurl;
	public String n_picurl;
	public String n_distype;
	public String name;
	public String napicurl;
	public String position;
	public String departmentname;
	public String my_publishdate;
	public String no_noticestype;
	public String no_publishdate;
}
