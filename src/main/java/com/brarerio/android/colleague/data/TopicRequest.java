/*
 * Describes a paged topic listing with 15 paired field names and aliases. addParams lets the
 * parent add its parameters, then appends the current user's school id, or a fixed default when it
 * is null or empty.
 */
package com.brarerio.android.colleague.data;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class TopicRequest extends PagedDataSource {
	static final String[] fieldNames = {
			"id",
			"link",
			"img",
			"tid",
			"schid",
			"title",
			"uid",
			"departname",
			"hint",
			"pname",
			"sid",
			"summary",//内容
			"commentcnt",//评论数量
			"ontop",//是否置顶
			"publishdate"//发布时间

	};
	/**
	 * Lined up by index with fieldNames; "id" and "tid" both map to "tid", and "link" maps to
	 * "url".
	 */
	static final String[] fieldAliases = {
			"tid",
			"url",
			"picurl",
			"tid",
			"schid",
			"title",
			"uid",
			"departname",
			"hint",
			"pname",
			"sid",
			"summary",
			"commentcnt",
			"ontop",
			"publishdate"
	};
	private static TopicRequest instance;

	public static void clearInstance() {
		if (instance != null) {
			instance = null;
		}
	}

	@Override
	void addParams(ArrayList<NameValuePair> params) {
		super.addParams(params);

		// A null list is left as the parent handled it and gets no school id.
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
