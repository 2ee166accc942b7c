/*
 * Keeps one app-wide school info in a static field that is null until assigned; its SchInfo
 * subclass reuses the User.SchInfo parsing but returns the subclass type.
 */
package com.brarerio.android.colleague.model;

import org.json.JSONObject;

/**
 * 未登录时使用的院校信息，登录用户的院校信息在User.mSchoolInfo
 */
public class WLSchoolInfo {

	public static class SchInfo extends User.SchInfo {

		public static SchInfo createFromJSON(JSONObject json) {
			SchInfo info = new SchInfo();
			info.fill(json);
			return info;
		}
	}

	public static SchInfo mSchoolInfo;
}
