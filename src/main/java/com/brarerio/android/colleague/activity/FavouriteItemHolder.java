/*
 * Caches a favourite row's title, date and source views, and keeps the fragment that created it.
 */
package com.brarerio.android.colleague.activity;

import android.widget.TextView;

class FavouriteItemHolder {
	TextView titleView;
	TextView dateView;
	TextView sourceView;
	final FavouriteListFragment owner;
	FavouriteItemHolder(FavouriteListFragment favouritelistfragment) {
		super();
		owner = favouritelistfragment;
	}
}
