/*
 * Fills favourite-article rows for FavouriteListFragment. A new view is inflated and tagged with a
 * FavouriteItemHolder, and a recycled view is refilled from the Favourite at position i.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.model.Favourite;

class FavouriteListAdapter extends BaseListAdapter {
	final FavouriteListFragment owner;
	FavouriteListAdapter(FavouriteListFragment favouritelistfragment) {
		super(favouritelistfragment);
		owner = favouritelistfragment;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		View view1 = view;
		FavouriteItemHolder favouriteitemholder;
		// Any non-null view is reused, and its tag must be a FavouriteItemHolder.
		if(view1 == null) {
			view1 = owner.getLayoutInflater(null).inflate(R.layout.list_item_favorite_article, null);
			favouriteitemholder = new FavouriteItemHolder(owner);
			favouriteitemholder.dateView = (TextView)view1.findViewById(R.id.favDateView);
			favouriteitemholder.sourceView = (TextView)view1.findViewById(R.id.sourceView);
			favouriteitemholder.titleView = (TextView)view1.findViewById(R.id.favTitleView);
			view1.setTag(favouriteitemholder);
		} else {
			favouriteitemholder = (FavouriteItemHolder)view1.getTag();
		}
		// Precondition: i indexes owner.items, and the item at that index is a Favourite.
		Favourite favourite = (Favourite)owner.items.get(i);
		favouriteitemholder.titleView.setText(favourite.title);
		// The source line is a fixed prefix followed by departname.
		favouriteitemholder.sourceView.setText((new StringBuilder()).append("\u6765\u81EA  ").append(favourite.departname).toString());
		// startdate is shown as stored, with no reformatting.
		favouriteitemholder.dateView.setText(favourite.startdate);
		return view1;
	}
}
