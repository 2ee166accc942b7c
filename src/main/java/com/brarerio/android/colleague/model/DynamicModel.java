/*
 * Holds one activity row as public Strings. The fields before the blank line describe who acted
 * and when, and those after it describe the news item acted on. commentcnt is text too, so parse
 * it before counting.
 */
package com.brarerio.android.colleague.model;

/**
 * 动态列表的一项（DynamicFragment / DynamicFeedAdapter）：别人对我的新闻的赞、评论、回复、转发。
 * 按字段名绑定（JsonModelBinder.bindFields）。type 00 赞 / 01 评论 / 02 转发；name、napicurl、userid 是动态的发起人，
 * news_* 是新闻的发布者；distype 决定新闻的图文样式（01 文字，02/03 图片，04/05 链接）。
 */
public class DynamicModel extends JSONModel {

	public String lid;
	public String userid;
	public String name;
	public String napicurl;
	public String type;
	public String createdate;
	public String comment;
	public String commenttype;

	public String newid;
	public String news_userid;
	public String news_name;
	public String news_napicurl;
	public String distype;
	public String title;
	public String contenttext;
	public String contenturl;
	public String contentpicurl;
	public String picurl;
	public String commentcnt;
}
