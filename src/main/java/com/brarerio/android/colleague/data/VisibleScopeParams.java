/*
 * Singleton event list source that appends scope 01,02 after the base paging params, so both list
 * and count requests carry it.
 */
package com.brarerio.android.colleague.data;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class VisibleScopeParams extends EventPagedSource{
	
	private static VisibleScopeParams instance;
	
	/**
	 * 获取单例
	 */
	public static VisibleScopeParams getInstance() {
		if (instance == null) {
			instance = new VisibleScopeParams();
		}
		return instance;
	}
	
	@Override
	void addParams(ArrayList<NameValuePair> params) {
		super.addParams(params);
		if (params != null) {
			params.add(new BasicNameValuePair("scope", "01,02"));
		}

	}
}
