/*
 * Builds the rows of the company list. Position 0 is a banner whose subtitle shows the
 * add-position helper text, and each later position is handed to
 * CompanyListFragment.bindCompanyView.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarerio.android.colleague.R;

class CompanyListAdapter extends BaseListAdapter {

	final CompanyListFragment owner4;
	CompanyListAdapter(CompanyListFragment fragment) {
		super(fragment);
		owner4 = fragment;
	}

	@Override
	public View getView( int position, View convertView, ViewGroup parent ) {
		if ( position == 0 ) {
			// Banner views carry a null tag, while company rows carry their holder. A recycled row
			// with a non-null tag must be replaced by a freshly inflated banner.
			if ( convertView == null || convertView.getTag() != null ) {
				convertView = owner4.getLayoutInflater(null).inflate(R.layout.list_item_banner, null);
				convertView.setTag(null);
			}
			TextView subtitle = (TextView) convertView.findViewById(R.id.tv_list_item_banner_subtitle);
			subtitle.setText(R.string.add_position_helper);
			subtitle.setOnClickListener(new CompanyHeaderClickListener(this));
		} else if ( position > 0 && position < owner4.items.size() ) {
			// Positions index owner4.items directly, so items[0] is never bound as a row.
			// Positions at or past the size return convertView unchanged.
			convertView = CompanyListFragment.bindCompanyView(position, convertView, parent, owner4, owner4.items );
		}
		return convertView;
	}
}
