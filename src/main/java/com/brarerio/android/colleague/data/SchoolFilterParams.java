/*
 * Singleton JoinModelConfig whose request params add a school filter, plus the category and
 * job-type values held in ActivityMain's static fields. clearInstance drops the singleton, so the
 * next getInstance builds a fresh one.
 */
package com.brarerio.android.colleague.data;

import com.brarerio.android.colleague.activity.ActivityMain;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SchoolFilterParams extends JoinModelConfig {
	private static SchoolFilterParams instance;

	/**
	 * 获取单例
	 */
	public static SchoolFilterParams getInstance() {
		if (instance == null) {
			instance = new SchoolFilterParams();
		}
		return instance;
	}

	/**
	 * 清除单例
	 */
	public static void clearInstance() {
		if (instance != null) {
			instance = null;
		}
	}

	/**
	 * 网络请求参数
	 */
	@Override
	void addParams(ArrayList<NameValuePair> params) {
		super.addParams(params);
		if (params != null) {
			String schid = UserManager.getInstance().getSchid();
			// Normal and HR users, and users without a school id, get the fixed schid 00002 and no
			// sdid. Other users send their own schid plus sdid.
			if (UserManager.getInstance().isNormalUser()
					|| UserManager.getInstance().isHrUser()
					|| (schid == null || schid.length() == 0)) {
				params.add(new BasicNameValuePair("schid", "00002"));
			} else {
				params.add(new BasicNameValuePair("schid", schid));
				params.add(new BasicNameValuePair("sdid", UserManager
						.getInstance().getSdid()));
			}
			params.add(new BasicNameValuePair("category",ActivityMain.notifyId));
			params.add(new BasicNameValuePair("jobtypepositions",ActivityMain.
					notifyType));
		}
	}
}
