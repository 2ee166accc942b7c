/*
 * Singleton event list source that appends scope 03 after the base paging params, so both list and
 * count requests carry it.
 */
package com.brarerio.android.colleague.data;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PublicScopeParams extends EventPagedSource{
	
	private static PublicScopeParams instance;

	/**
	 * 获取单例
	 */
	public static PublicScopeParams getInstance() {
		if (instance == null) {
			instance = new PublicScopeParams();
		}
		return instance;
	}
	
	/**
	 * 网络请求参数
	 */
	@Override
	void addParams(ArrayList<NameValuePair> params) {
		super.addParams(params);
		if (params != null) {
			params.add(new BasicNameValuePair("scope", "03"));
		}

	}

}
