/*
 * Configures the paged source for hunt records with its endpoint, model class name and two
 * index-aligned field-name arrays, and keeps one lazily built instance that clearInstance
 * discards.
 */
package com.brarerio.android.colleague.data;

import com.brarerio.android.colleague.AppConfig;

public class HuntModelConfig extends PagedDataSource {
	private static HuntModelConfig instance = null;

	/*
	 * Names of fields
	 */
	static final String [] primaryFields = {
		"id",
		"link",
		"img",
		"title",
		"tag",
		"location",
		"company",
		"desc",
		"jobtype",
		"days",
		"reward"
	};
	
	/**
	 * Aligned by index with primaryFields; the null at index 1 gives link no counterpart, and desc
	 * at index 7 is paired with title, the same name paired with title at index 3.
	 */
	static final String [] secondaryFields = {
		"lid",
		null,
		"picurl1",
		"title",
		"tag",
		"workplace",
		"corpname",
		"title",
		"jobtype",
		"days",
		"reward"
	};
	
	HuntModelConfig () {
		endpoint = AppConfig.huntEndpoint;
		modelClass = "com.brarerio.android.myfuture.model.Hunt";
		primaryNames = primaryFields;
		secondaryNames = secondaryFields;
	}
	
	public static HuntModelConfig getInstance () {
		if (instance == null) {
			instance = new HuntModelConfig();
		}
		return instance;
	}
	
	public static void clearInstance() {
		if(instance != null) {
			instance = null;
		}
	}
}
