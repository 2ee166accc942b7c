/*
 * Configures a lazily created PagedDataSource singleton for the favourites endpoint, which builds
 * items of the class named in modelClass. It overrides no parsing, unlike CompanyListParser, so
 * the base class handles replies.
 */
package com.brarerio.android.colleague.data;

import com.brarerio.android.colleague.AppConfig;

public class FavouriteParser extends PagedDataSource {
	private static FavouriteParser instance;
	/**
	 * favouriteKeysCopy is a separate array with the same 25 names in the same order, so primary
	 * and secondary names match position for position.
	 */
	static final String[] favouriteKeys = {
			"lid",
			"uid",
			"fuid",
			"title",
			"summary",
			"picurl",
			"address",
			"sex",
			"curstatus",
			"tag",
			"notename",
			"noteinfo",
			"sid",
			"url",
			"sfrm",
			"source",
			"startdate",
			"corpname",
			"industry",
			"jobtype",
			"schid",
			"stype",
			"departname",
			"pname",
			"bbsid"
	};
	static final String[] favouriteKeysCopy = {
			"lid",
			"uid",
			"fuid",
			"title",
			"summary",
			"picurl",
			"address",
			"sex",
			"curstatus",
			"tag",
			"notename",
			"noteinfo",
			"sid",
			"url",
			"sfrm",
			"source",
			"startdate",
			"corpname",
			"industry",
			"jobtype",
			"schid",
			"stype",
			"departname",
			"pname",
			"bbsid"
	};
	FavouriteParser() {
		endpoint = AppConfig.FAVOURITE_SOURCE;
		modelClass = "com.brarerio.android.colleague.model.Favourite";
		primaryNames = favouriteKeys;
		secondaryNames = favouriteKeysCopy;
	}
	public static FavouriteParser getInstance() {
		if(instance==null) {
			instance = new FavouriteParser();
		}
		return instance;
	}
}
