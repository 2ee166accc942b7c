/*
 * Builds the rows of the hunt list. Position 0 is a banner with its own subtitle text, and each
 * later position is handed to HuntListFragment.bindHuntView.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarerio.android.colleague.R;

class HuntListAdapter extends BaseListAdapter {

	final HuntListFragment owner5;
	HuntListAdapter(HuntListFragment fragment) {
		super(fragment);
		owner5 = fragment;
	}

	@Override
	public View getView( int position, View convertView, ViewGroup parent ) {
		if ( position == 0 ) {
			// Banner views are tagged null and hunt rows are tagged with their holder. A recycled
			// view with a tag is therefore inflated anew as a banner.
			if ( convertView == null || convertView.getTag() != null ) {
				convertView = owner5.getLayoutInflater(null).inflate(R.layout.list_item_banner, null);
				convertView.setTag(null);
			}
			TextView subtitle = (TextView) convertView.findViewById(R.id.tv_list_item_banner_subtitle);
			subtitle.setText(R.string.samples_said_you_cared_about);
			subtitle.setOnClickListener(new HuntHeaderClickListener(this));
		} else if ( position > 0 && position < owner5.items.size() ) {
			// Positions index owner5.items directly, so items[0] is never bound as a row.
			// Positions at or past the size return convertView unchanged.
			convertView = HuntListFragment.bindHuntView(position, convertView, parent, owner5, owner5.items);
		}
		return convertView;
	}
}
