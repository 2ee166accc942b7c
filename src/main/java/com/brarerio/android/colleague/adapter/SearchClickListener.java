/*
 * Opens the colleague space of the Search item captured at bind time by forwarding clicks to the
 * adapter's openSpace.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.model.Search;

class SearchClickListener implements View.OnClickListener{
	final SearchAdapter adapter;
	private final Search search;
	SearchClickListener(SearchAdapter adapter,Search search){
		this.adapter = adapter;
		this.search = search;
		
	}
	@Override
	public void onClick(View view) {
		adapter.openSpace(search);
	}

}
