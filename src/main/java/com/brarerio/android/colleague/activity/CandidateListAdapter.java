/*
 * Builds the rows of the candidate list. Position 0 is a banner built here, and each later
 * position is handed to CandidateListFragment.bindCandidateView together with the owner fragment's
 * items.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarerio.android.colleague.R;

class CandidateListAdapter extends BaseListAdapter {

	final CandidateListFragment owner3;
	CandidateListAdapter(CandidateListFragment fragment) {
		super(fragment);
		owner3 = fragment;
	}

	@Override
	public View getView( int position, View convertView, ViewGroup parent ) {
		// Banner views carry a null tag, while candidate rows carry their holder as the tag. A
		// recycled view with a non-null tag is therefore a row and must be replaced by a freshly
		// inflated banner.
		if ( position == 0 ) {
			if ( convertView == null || convertView.getTag() != null ) {
				convertView = owner3.getLayoutInflater(null).inflate(R.layout.list_item_banner, null);
				convertView.setTag(null);
			}
			TextView subtitle = (TextView) convertView.findViewById(R.id.tv_list_item_banner_subtitle);
			subtitle.setText(R.string.refer_friend_to_get_fans);
			// A new listener is attached on every bind, replacing the one on the recycled
			// subtitle.
			subtitle.setOnClickListener(new CandidateHeaderClickListener(this));
		} else if ( position > 0 && position < owner3.items.size() ) {
			// Positions index items directly, so items[0] is never bound as a row. A position at
			// or past items.size() returns convertView unchanged, which may be null.
			convertView = CandidateListFragment.bindCandidateView(position, convertView, parent, owner3, owner3.items);
		}
		return convertView;
	}
}
