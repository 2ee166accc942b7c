/*
 * Configures a paged data source whose constructor sets AppConfig.allEndpoint, a model class name
 * and two field-name arrays, and whose addParams appends one extra request parameter. A single
 * instance is created lazily by getInstance and shared until clearInstance drops it, after which
 * the next getInstance builds a fresh one.
 */
package com.brarerio.android.colleague.data;

import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.activity.ActivityMain;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

@Deprecated
public class AllModelConfig extends PagedDataSource {
	private static AllModelConfig instance = null;
	
	/*
	 * Names of fields
	 */
	static final String [] primaryFields = {
		"id",
		"link",
		"img",
		"uid",
		"sid",
		"orgid",
		"sfrm",
		"title",
		"summary",
		"logo",
		"source",
		"hint",
		"funscnt",
		"ontop",
		"commentcnt",
		"publishdate",
		"delflg",
		"linktitle",		
		"contentspicurl",
		"linkpicurl",
		"linkurl",
		"gradate",
		"school",
		"contentpicurl",
		"showflg",
		"praisecnt",
		"repostcnt",
		"distype",
		"industry",
		"company",
		"job",
		"school",
		"gradate",
		"sex",
		"tag",
		"industrytype",
		"jobtype",
		"bak1",
		"bak2"
	};

	/**
	 * Same length and order as primaryFields, index by index; only the first three names differ,
	 * with lid, url and picurl in place of id, link and img.
	 */
	static final String [] secondaryFields = {
		"lid",
		"url",
		"picurl",
		"uid",
		"sid",
		"orgid",
		"sfrm",
		"title",
		"summary",
		"logo",
		"source",
		"hint",
		"funscnt",
		
		"ontop",
		"commentcnt",
		"publishdate",
		"delflg",
		"linktitle",
		"contentspicurl",
		"linkpicurl",
		"linkurl",
		"gradate",
		"school",
		"contentpicurl",
		"showflg",
		"praisecnt",
		"repostcnt",
		"distype",
		"industry",
		"company",
		"job",
		"school",
		"gradate",
		"sex",
		"tag",
		"industrytype",
		"jobtype",
		"bak1",
		"bak2",
	};
	
	
	/**
	 * Package-private, so code outside this package gets the object through getInstance; the
	 * fields assigned here are inherited from PagedDataSource.
	 */
	AllModelConfig () {
		endpoint = AppConfig.allEndpoint;
		modelClass = "com.brarerio.android.myfuture.model.All";
		primaryNames = primaryFields;
		secondaryNames = secondaryFields;
	}
	
	public static AllModelConfig getInstance () {
		if (instance == null) {
			instance = new AllModelConfig();
		}
		return instance;
	}
	
	/**
	 * After this, the next getInstance call constructs a new instance, which reads
	 * AppConfig.allEndpoint again.
	 */
	public static void clearInstance() {
		if(instance != null) {
			instance = null;
		}
	}
	
	/**
	 * Keeps whatever parameters the base class adds, then appends pfsfrms from
	 * ActivityMain.notifyCount; the null check guards only this append.
	 */
	@Override
	void addParams(ArrayList<NameValuePair> pairs) {
		super.addParams(pairs);
		if (pairs != null) {
			pairs.add(new BasicNameValuePair("pfsfrms", ActivityMain.notifyCount));
		}
	}
}
