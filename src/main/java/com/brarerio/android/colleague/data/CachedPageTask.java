/*
 * Reads this data source's stored first-page JSON and replays it through parseResponse in cache
 * mode. A successful parse fills refreshItems, which is then handed to onCacheLoaded together with
 * totalRows; prefetch queues this task on the TaskExecutor pool.
 */
package com.brarerio.android.colleague.data;

import com.brarerio.android.colleague.model.ListItemCacheData;

import org.json.JSONObject;

class CachedPageTask implements Runnable {

	final PagedDataSource owner;

	CachedPageTask(PagedDataSource dataSource) {
		this.owner = dataSource;
	}

	@Override
	public void run() {
		JSONObject json = this.owner.loadCachedJson();

		boolean successful = this.owner.parseResponse(json, true);
		if (successful) {
			if (this.owner.refreshItems != null) {
				// Locked on refreshItems so mergeItems cannot clear or append to that list while
				// the snapshot is handed off.
				synchronized (this.owner.refreshItems) {
					ListItemCacheData mCachedData = new ListItemCacheData();
					mCachedData.listItemData = this.owner.refreshItems;
					mCachedData.totalRows = this.owner.totalRows;
					this.owner.onCacheLoaded(mCachedData);
				}
			}
		}
	}

}
