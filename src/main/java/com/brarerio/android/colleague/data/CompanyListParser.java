/*
 * Parses company listings for a paged data source. A lazily created singleton configures
 * PagedDataSource with the company endpoint and two position-paired 14-name key arrays. parseItems
 * turns each qualifying entry of the reply's data array into a Company before merging the batch.
 * reset4 drops the singleton, so the next getInstance starts from a new instance.
 */
package com.brarerio.android.colleague.data;

import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.model.Company;
import com.brarerio.android.colleague.model.ItemBase;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class CompanyListParser extends PagedDataSource {
	
	private static CompanyListParser instance;
	/**
	 * Paired by position with companyJsonKeysAlt; only the first three names differ (id/sid,
	 * link/url, img/picurl1).
	 */
	static final String[] companyJsonKeys = {
			"id",
			"link",
			"img",
			"title",
			"tag",
			"corpid",
			"corpname",
			"funcnt",
			"stype",
			"hrcnt",
			"jobcnt",
			"website",
			"logo",
			"fullname"
	};
	static final String[] companyJsonKeysAlt = {
			"sid",
			"url",
			"picurl1",
			"title",
			"tag",
			"corpid",
			"corpname",
			"funcnt",
			"stype",
			"hrcnt",
			"jobcnt",
			"website",
			"logo",
			"fullname"
	};
	CompanyListParser() {
		endpoint = AppConfig.COMPANY_SOURCE;
		modelClass = "com.brarerio.android.myfuture.model.Company";
		primaryNames = companyJsonKeys;
		secondaryNames = companyJsonKeysAlt;
	}
	public static CompanyListParser getInstance() {
		if(instance==null) {
			instance = new CompanyListParser();
		}
		return instance;
	}
	public static void reset4() {
		if(instance!=null) {
			instance = null;
		}
	}
	@Override
	boolean parseItems(JSONObject o, boolean isRefresh) {
		boolean b = false;
		try {
			Vector<ItemBase> v = null;
			JSONArray a = o.getJSONArray("data");
			JSONObject msg;
			for(int i=0;i<a.length(); ++i) {
				msg = a.getJSONObject(i);
				if(msg.has("delflg")) {
					int delflg = readInt(msg, "delflg");
					if(hasAllKeys(secondaryNames,msg)) {
						if(!allowDuplicates && containsItem((isRefresh?refreshItems:items),secondaryNames,msg)) {
							continue;
						}
						Company c = (Company)createItem(modelClass,primaryNames,secondaryNames,msg);
						c.delflg = delflg;
						if(v==null) {
							v = new Vector<ItemBase>();
						}
						v.add(c);
					}
				}
			}
			mergeItems(v,isRefresh);
			b = true;
		} catch(Exception e) {
			
		}
		return b;
	}
	
}
