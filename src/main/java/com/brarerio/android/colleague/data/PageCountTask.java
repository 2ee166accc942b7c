/*
 * Queries the owner's endpoint with the usual paging params plus selectflg, and reports the
 * pager's totalRows to the callback on the pool thread. parseTotalRows also updates the owner's
 * totalPages and totalRows. Errors are only logged, and then the callback is not called.
 */
package com.brarerio.android.colleague.data;

import com.brarerio.android.colleague.http.ApiClient;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class PageCountTask implements Runnable {

	final PagedDataSource owner;
	private final ResultListener callback;

	PageCountTask(PagedDataSource dataSource, ResultListener callback) {
		this.owner = dataSource;
		this.callback = callback;
	}

	@Override
	public void run() {
		try {
			JSONObject json;
			ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();

			owner.addPrefixParams(params);
			owner.addParams(params);
			params.add(new BasicNameValuePair("selectflg", "01"));

			ApiClient client = new ApiClient();
			json = client.postForm(owner.endpoint, params).getData();

			int total = owner.parseTotalRows(json);
			if (this.callback != null) {
				this.callback.onSuccess(total);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
