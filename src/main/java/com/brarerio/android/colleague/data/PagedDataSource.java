/*
 * Loads a list page by page from a form-POST endpoint; subclasses set the endpoint, the model
 * class and the key names. items holds pages from the network, while refreshItems holds the cached
 * first page parsed again. loadNextPage, prefetch and requestCount queue ListPageLoadTask,
 * CachedPageTask and PageCountTask on TaskExecutor's pool. Replies pass through parseResponse,
 * parseItems and mergeItems, and pageNo, totalPages and stamp track the position until reset
 * starts again at page 1.
 */
package com.brarerio.android.colleague.data;

import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.model.ItemBase;

import java.io.File;
import java.util.ArrayList;
import java.util.Vector;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public abstract class PagedDataSource extends ListDataSource {
	int pageNo = 1;
	int totalPages, totalRows;
	/**
	 * Taken from the first network page's reply and sent back as the stamp param with every later
	 * request.
	 */
	String stamp = null;// 分页标记

	Vector<ItemBase> items;
	Vector<ItemBase> refreshItems;

	/**
	 * Set by reset so the first page after a refresh skips duplicate checks; cleared once a
	 * network page merges at least one item.
	 */
	boolean needsReload = false;
	org.a.a.a_2 cache = org.a.a.a_2.a(new File(AppConfig.cachePath));
	JSONObject cachedJson;

	/**
	 * Returns the pager's totalRows and stores it and totalPages as a side effect. Returns 0 when
	 * the pager or totalRows is missing or unreadable.
	 */
	int parseTotalRows(JSONObject json) {
		if (json.has("pager")) {
			try {
				JSONObject pager = json.getJSONObject("pager");
				if (pager.has("totalPages")) {
					totalPages = pager.getInt("totalPages");
				}
				if (pager.has("totalRows")) {
					totalRows = pager.getInt("totalRows");
					return totalRows;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return 0;
	}

	public void requestCount(ResultListener resultListener) {
		PageCountTask queryCount = new PageCountTask(this, resultListener);
		TaskExecutor.getPool().execute(queryCount);
	}

	@Override
	void addParams(ArrayList<NameValuePair> params) {
		if (params != null) {
			params.add(new BasicNameValuePair("pageNo", Integer
					.toString(pageNo)));

			if (stamp != null && stamp.length() > 0) {
				params.add(new BasicNameValuePair("stamp", stamp));
			}
		}
	}

	@Override
	void addPrefixParams(ArrayList<NameValuePair> params) {
	};

	/**
	 * On page 1 the target list is cleared before appending, and only network loads advance
	 * pageNo. A network page 1 with no valid items therefore still empties items and moves on to
	 * page 2.
	 */
	void mergeItems(Vector<ItemBase> parsedItems, boolean loadingCache) {
		if (pageNo == 1) {
			// 第一页，清空原有数据
			if (loadingCache) {
				if (refreshItems == null) {
					refreshItems = new Vector<ItemBase>();
				}
				synchronized (refreshItems) {
					refreshItems.clear();
				}
			} else {
				if (items == null) {
					items = new Vector<ItemBase>();
				}
				synchronized (items) {
					items.clear();
				}
			}
		}
		if (!loadingCache) {
			pageNo++;
		}
		if (parsedItems != null && parsedItems.size() > 0) {
			if (loadingCache) {
				if (refreshItems == null) {
					refreshItems = new Vector<ItemBase>();
				}
				synchronized (refreshItems) {
					refreshItems.addAll(parsedItems);
				}
			} else {
				if (items == null) {
					items = new Vector<ItemBase>();
				}
				synchronized (items) {
					// 清除刷新状态、
					clearNeedsReload();
					items.addAll(parsedItems);
				}
			}
		}
	}

	boolean parseItems(JSONObject json, boolean loadingCache) {
		try {
			Vector<ItemBase> parsedItems = null;
			JSONArray data = json.getJSONArray("data");
			for (int index = 0; index < data.length(); index++) {
				JSONObject itemJson = data.getJSONObject(index);
				// 刷新时不做重复检查
				if (hasAllKeys(secondaryNames, itemJson)
						&& (needsReload || !containsItem(loadingCache ? refreshItems : items,
								secondaryNames, itemJson))) {
					Object item = createItem(modelClass, primaryNames, secondaryNames, itemJson);
					if (parsedItems == null) {
						parsedItems = new Vector<ItemBase>();
					}
					parsedItems.add((ItemBase) item);
				}
			}
			mergeItems(parsedItems, loadingCache);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	void saveCache(JSONObject json) {
		if (json != null) {
			String key = this.getClass().getName();
			cache.c(key);
			cache.a(key, json);
		}
	}

	/**
	 * Succeeds only when status is 0 and the data array parses. Pager and stamp are read only for
	 * a network page 1, so cache replays and later pages leave them unchanged.
	 */
	boolean parseResponse(JSONObject json, boolean loadingCache) {
		if (json != null && json.has("status")) {
			try {
				int error = json.getInt("status");
				if (error == 0) {
					if (pageNo == 1 && !loadingCache) {
						if (json.has("pager")) {
							JSONObject pager = json.getJSONObject("pager");
							if (pager.has("totalPages")) {
								totalPages = pager.getInt("totalPages");
							}
							if (pager.has("totalRows")) {
								totalRows = pager.getInt("totalRows");
							}
						}

						if (json.has("stamp")) {
							stamp = json.getString("stamp");
						}
					}
					if (json.has("data")) {
						if (parseItems(json, loadingCache)) {
							return true;
						}
					}
				} else {
					if (json.has("errmsg")) {
						String errmsg = json.getString("errmsg");
						return false;
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	/**
	 * In mode 0 a load starts, and the items held before it completes are returned if the load was
	 * queued. Mode 2 returns items without loading, mode 3 loads but returns null, and any other
	 * mode returns null.
	 */
	public Vector<ItemBase> getItems(ResultListener l) {

		Vector<ItemBase> loadedItems = null;

		prepareLoad(l);

		switch (loadMode) {
		case 0:
			int result = loadNextPage();
			if (result == 0) {
				loadedItems = items;
			}
			break;
		case 2:
			loadedItems = items;
			break;
		case 3:
			loadNextPage();
			break;
		}
		return loadedItems;
	}

	/**
	 * Returns -2 while a load is running, -1 past the last page and 0 once a task is queued. Page
	 * 1 is always allowed; for example, with totalPages 3, pageNo 4 after three loads gives -1.
	 */
	public int loadNextPage() {
		// 1 表示正在加载
		if (loadMode == 1) {
			return -2;
		}

		if (pageNo != 1) {
			if (pageNo > totalPages) {
				return -1;
			}
		}

		loadMode = 1;
		ListPageLoadTask loadTask = new ListPageLoadTask(this);
		TaskExecutor.getPool().execute(loadTask);
		return 0;
	}

	/**
	 * Storage is read only until cachedJson is set; after that, prefetch queues nothing.
	 */
	public void prefetch(ResultListener l) {
		prepareLoad(l);
		if (cachedJson == null) {
			CachedPageTask loadCache = new CachedPageTask(this);
			TaskExecutor.getPool().execute(loadCache);
		}
	}

	/**
	 * Resets the paging and sets needsReload, then loads page 1; items are only cleared once that
	 * page's reply merges.
	 */
	public int refresh(ResultListener l) {
		reset();
		prepareLoad(l);
		return loadNextPage();
	}

	JSONObject loadCachedJson() {
		if (this.cachedJson != null) {
			return this.cachedJson;
		}
		String key = this.getClass().getName();

		this.cachedJson = cache.b(key);
		return this.cachedJson;
	}

	public int loadMore(ResultListener l) {
		prepareLoad(l);
		return loadNextPage();
	}

	public void clearRefreshItems() {
		if (refreshItems != null) {
			synchronized (refreshItems) {
				refreshItems.clear();
			}
		}
	}

	void reset() {
		pageNo = 1;
		totalPages = 0;
		stamp = null;
		loadMode = 0;
		needsReload = true;
	}

	/**
	 * 如果数据需要刷新，清除刷新标志
	 */
	void clearNeedsReload() {
		if (needsReload) {
			needsReload = false;
		}
	}

	public String getStamp() {
		return stamp;
	}

}
