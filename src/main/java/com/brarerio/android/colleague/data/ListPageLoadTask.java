/*
 * Loads the next page on a pool thread. It builds form params from the owner, posts them to the
 * owner's endpoint and parses the reply into owner.items. It then reports either the updated list
 * with its row count, or an error message. The reply to a successful first page is also stored as
 * the cache that CachedPageTask reads back.
 */
package com.brarerio.android.colleague.data;

import com.brarerio.android.colleague.http.ApiClient;
import com.brarerio.android.colleague.model.ListItemCacheData;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

class ListPageLoadTask implements Runnable {
	final PagedDataSource owner;

	ListPageLoadTask(PagedDataSource owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		JSONObject json = null;
		boolean successful = false;
		String errmsg = null;

		try {
			ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
			this.owner.addPrefixParams(params);
			this.owner.addParams(params);

			ApiClient client = new ApiClient();
			json = client.postForm(this.owner.endpoint, params).getData();

			successful = this.owner.parseResponse(json, false);
			if (!successful && json.has("errmsg")) {
				errmsg = json.getString("errmsg");
			}
		} catch (Exception e) {
			e.printStackTrace();
			errmsg = e.getMessage();
		}

		if (successful) {
			ListItemCacheData mCachedData = new ListItemCacheData();
			mCachedData.listItemData = this.owner.items;
			mCachedData.totalRows = this.owner.totalRows;
			this.owner.onDataLoaded(mCachedData);
			// parseResponse has already advanced pageNo, so 2 here means the page just loaded was
			// page 1.
			if (this.owner.pageNo == 2) {
				// 处理第一页的缓存
				this.owner.saveCache(json);
			}

		} else {
			this.owner.onLoadError(errmsg);
		}
	}

}
