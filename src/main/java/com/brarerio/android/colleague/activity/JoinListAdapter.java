/*
 * Draws JoinListFragment's list. Position 0 is a summary header, and each later position is sent
 * by item category to a shared binder in JoinListFragment, CandidateListFragment or
 * CompanyListFragment.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.model.Join;

class JoinListAdapter extends BaseListAdapter {
	final JoinListFragment owner;
	JoinListAdapter(JoinListFragment joinlistfragment) {
		super(joinlistfragment);
		owner = joinlistfragment;
	}

	@Override
	public int getItemViewType(int i) {
		// The type is the category minus one, so category 3 gives 2 and goes to bindJobItem.
		// Non-Join items and out-of-range positions give -1.
		if(i >= 0 && i < owner.items.size() && (owner.items.get(i) instanceof Join))
			return ((Join)owner.items.get(i)).category - 1;
		else
			return -1;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		View view1 = null;
		if(i == 0) {
			// header row: never reuse a recycled item view
			if(view == null || view.getTag() != null) {
				view = owner.getLayoutInflater(null).inflate(R.layout.join_list_header, null);
				// A null tag marks the header. The item binders reuse only tagged views, so they
				// inflate a fresh row instead of reusing this one.
				view.setTag(null);
			}
			TextView textview = (TextView)view.findViewById(R.id.summaryView);
			textview.setText(R.string.pullup_update);
			view1 = view;
		} else
		if(i > 0 && i < owner.items.size()) {
			int j = getItemViewType(i);
			if(j == 3)
				view1 = CandidateListFragment.bindJoinView(i, view, viewgroup, owner, owner.items, false);
			else
			if(j == 2)
				view1 = JoinListFragment.bindJobItem(i, view, viewgroup, owner, owner.items);
			else
			if(j == 4)
				view1 = CompanyListFragment.bindCompanyView(i, view, viewgroup, owner, owner.items);
			else
			if(j == 5)
				view1 = CompanyListFragment.bindArticleView(i, view, viewgroup, owner, owner.items, true, false);
			else
				view1 = JoinListFragment.bindJoinItem(i, view, viewgroup, owner, owner.items);
		} else {
			// Positions past the items return the given view, which may be null.
			view1 = view;
		}
		return view1;
	}

	@Override
	public int getViewTypeCount() {
		return 7;
	}
}
