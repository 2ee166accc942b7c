/*
 * Describes a paged board listing with two field-name arrays. addParams first lets the parent add
 * its parameters, then appends the current user's school id and a comma-joined "fuids" list of the
 * user's selfcommunity entries. Each of the two values has a fixed fallback.
 */
package com.brarerio.android.colleague.data;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class BoardRequest extends PagedDataSource {
	/**
	 * fieldNames and fieldAliases hold 15 entries each and line up by index, for example "img"
	 * with "picurl"; a new field has to go into both at the same position.
	 */
	static final String[] fieldNames = {
			"id",
			"link",
			"img",
			"bid",
			"schid",
			"departname",
			"pname",
			"title",
			"uid",
			"url",
			"hint",
			"summary",//内容
			"commentcnt",//评论数量
			"ontop",//是否置顶
			"publishdate"//发布时间
	};
	static final String[] fieldAliases = {
			"bid",
			"url",
			"picurl",
			"bid",
			"schid",
			"departname",
			"pname",
			"title",
			"uid",
			"url",
			"hint",
			"summary",
			"commentcnt",
			"ontop",
			"publishdate"
	};
	private static BoardRequest instance;

	public static void clearInstance() {
		if (instance != null) {
			instance = null;
		}
	}

	@Override
	void addParams(ArrayList<NameValuePair> params) {
		super.addParams(params);

		if (params != null) {
			// A null or empty school id falls back to the fixed default.
			String schid_f = UserManager.getInstance().getSchid();
			if (schid_f != null && !schid_f.isEmpty()) {
				params.add(new BasicNameValuePair("schid", schid_f));
			} else {
				params.add(new BasicNameValuePair("schid", "00001"));
			}
			if (UserManager.getInstance().getUser() != null) {
				if (UserManager.getInstance().getUser().selfcommunity != null) {

					// Joins selfcommunity with commas: ["a","b","c"] gives "a", then "a,b", then
					// "a,b,c". An empty list sends "", and a trailing empty element leaves a
					// trailing comma that is trimmed below.
					String fuidsString = "";
					for (String s : UserManager.getInstance().getUser().selfcommunity) {
						if (!fuidsString.isEmpty()) {
							s = fuidsString + "," + s;
						}
						fuidsString = s;
					}
					if (fuidsString.endsWith(",")) {
						fuidsString = fuidsString.substring(0, fuidsString.length() - 1);
					}
					params.add(new BasicNameValuePair("fuids", fuidsString));
				} else {
					// With no user, or a user without a selfcommunity list, the fixed default list
					// is sent.
					params.add(new BasicNameValuePair("fuids", "589,590"));
				}
			} else {
				params.add(new BasicNameValuePair("fuids", "589,590"));
			}
		}
	}
}
