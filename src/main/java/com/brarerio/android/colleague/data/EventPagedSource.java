/*
 * Configures PagedDataSource for the event list: it sets the event endpoint, a model class name
 * and the two key arrays the base class uses when checking and building items.
 */
package com.brarerio.android.colleague.data;

import com.brarerio.android.colleague.AppConfig;

public class EventPagedSource extends PagedDataSource {

	/**
	 * Entries pair by position with remoteKeys; the two arrays differ only in their first three
	 * names.
	 */
	static final String[] apiKeys = { "id", "link", "img", "title", "stype",
			"category", "position", "startdate", "enddate", "address",
			"content" };
	static final String[] remoteKeys = { "sid", "url", "picurl", "title",
			"stype", "category", "position", "startdate", "enddate", "address",
			"content" };

	EventPagedSource() {
		this.endpoint = AppConfig.eventListUrl;
		this.modelClass = "com.brarerio.android.myfuture.model.MyEvent";
		this.primaryNames = apiKeys;
		this.secondaryNames = remoteKeys;
	}

}
