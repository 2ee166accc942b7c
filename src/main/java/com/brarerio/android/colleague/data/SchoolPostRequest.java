/*
 * Describes a paged school-post listing with 21 paired field names and aliases. addParams lets the
 * parent add its parameters, then appends the user's school id, with a fixed default when that id
 * is null or empty.
 */
package com.brarerio.android.colleague.data;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SchoolPostRequest extends PagedDataSource {
	static final String[] fieldNames = {
			"id",
			"link",
			"img",
			"sid",
			"schid",
			"stype",
			"title",
			"uid",
			"url",
			"departname",
			"pname",
			"hint",
			"startdate",
			"address",
			"jobtype",
			"summary",
			"hrmaile",//hr邮箱
			"commentcnt",//评论数量
			"ontop",//是否置顶
			"publishdate",//发布时间
			"hrflg"//hr
	};
	/**
	 * Lined up by index with fieldNames; "id" and "sid" both map to "sid", and "link" and "url"
	 * both map to "url".
	 */
	static final String[] fieldAliases = {
			"sid",
			"url",
			"picurl",
			"sid",
			"schid",
			"stype",
			"title",
			"uid",
			"url",
			"departname",
			"pname",
			"hint",
			"startdate",
			"address",
			"jobtype",
			"summary",
			"hrmaile",
			"commentcnt",
			"ontop",
			"publishdate",
			"hrflg"
	};
	private static SchoolPostRequest instance;

	public static void clearInstance() {
		if (instance != null) {
			instance = null;
		}
	}

	@Override
	void addParams(ArrayList<NameValuePair> params) {
		super.addParams(params);

		// A null list gets neither the parent's additions from here nor the school id.
		if (params != null) {
			String schid_f = UserManager.getInstance().getSchid();
			if (schid_f != null && !schid_f.isEmpty()) {
				params.add(new BasicNameValuePair("schid", schid_f));
			} else {
				params.add(new BasicNameValuePair("schid", "00001"));
			}

		}
	}
}
