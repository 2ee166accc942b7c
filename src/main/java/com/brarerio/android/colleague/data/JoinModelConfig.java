/*
 * Abstract paged-source configuration for join records: its constructor sets the join endpoint, a
 * model class name and two field-name arrays. Being abstract, it is used only through subclasses,
 * whose construction runs this setup; it keeps no shared instance of its own.
 */
package com.brarerio.android.colleague.data;

import com.brarerio.android.colleague.AppConfig;

@Deprecated
public abstract class JoinModelConfig extends PagedDataSource {	
	/*
	 * Names of fields
	 */
	static final String [] primaryFields = {
		"id",
		"link",
		"img",
		"title",
		"category",
		"startdate",
		"enddate",
		"address",
		"content",
		"industry",
		
		"picurl1",
		"picurl2",
		"days",
		"tag",
		"sex",
		"corpname",
		"curstatus",
		"distype",
		"linkurltitle",
		"linkurl",
		"jobtype",
		"uid",
		"hremail",
		
		"commentcnt",		
		"publishdate",
		"delflg",
		"showflg",
		"ontop",
		"hrflg"
	};
	
	/**
	 * Matches primaryFields index by index except at the first three positions, where sid, url and
	 * picurl replace id, link and img.
	 */
	static final String [] secondaryFields = {
		"sid",
		"url",
		"picurl",
		"title",
		"category",
		"startdate",
		"enddate",
		"address",
		"content",
		"industry",
		
		"picurl1",
		"picurl2",
		"days",
		"tag",
		"sex",
		"corpname",
		"curstatus",
		"distype",
		"linkurltitle",
		"linkurl",
		"jobtype",
		"uid",
		"hremail",
		
		"commentcnt",		
		"publishdate",
		"delflg",
		"showflg",
		"ontop",
		"hrflg"
	};

	
	JoinModelConfig () {
		endpoint = AppConfig.joinEndpoint;
		modelClass = "com.brarerio.android.myfuture.model.Join";
		primaryNames = primaryFields;
		secondaryNames = secondaryFields;
	}
}
