/*
 * Describes a paged share listing with 12 paired field names and aliases. Its addParams lets the
 * parent add its parameters first, then chooses the school parameters by user type: either a fixed
 * default school id alone, or the user's own school id plus "sdid".
 */
package com.brarerio.android.colleague.data;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ShareRequest extends PagedDataSource {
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
			"hint"

	};
	/**
	 * Paired by index with fieldNames, so both arrays must change together; "id" and "sid" both
	 * map to "sid".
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
			"hint"
	};
	private static ShareRequest instance;

	public static void clearInstance() {
		if (instance != null) {
			instance = null;
		}
	}

	@Override
	void addParams(ArrayList<NameValuePair> params) {
		super.addParams(params);

		if (params != null) {
			String schid_f = UserManager.getInstance().getSchid();
			// Normal and HR users always get the fixed default id and no "sdid", as does a null or
			// empty school id; only other users with a school id send both values.
			if (UserManager.getInstance().isNormalUser() ||
					UserManager.getInstance().isHrUser() ||
					(schid_f == null) || (schid_f.length() == 0)) {
				params.add(new BasicNameValuePair("schid", "00001"));
			} else {
				params.add(new BasicNameValuePair("schid", schid_f));
				params.add(new BasicNameValuePair("sdid", UserManager.getInstance().getSdid()));

			}
		}
	}
}
