/*
 * Picks one of three row layouts for each JSShare and hands binding to ShareListFragment's
 * bindJlView, bindShareView or bindPicturesView.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.ViewGroup;

import com.brarerio.android.colleague.model.JSShare;

class ShareListAdapter extends BaseListAdapter {
	final ShareListFragment owner;
	ShareListAdapter(ShareListFragment sharelistfragment) {
		super(sharelistfragment);
		owner = sharelistfragment;
	}

	@Override
	public int getItemViewType(int i) {
		// sfrm must be non-null. A value of "23" is checked first; otherwise a non-null fx_distype
		// other than "04", "05" or "01" selects pendingCount, and anything else gives
		// lastRefreshIndex.
		JSShare jsshare = (JSShare) owner.getItemAt(i);
		if (jsshare.sfrm.equals("23"))
			return owner.retryCount;
		if (jsshare.fx_distype != null
				&& !jsshare.fx_distype.equals("04")
				&& !jsshare.fx_distype.equals("05")
				&& !jsshare.fx_distype.equals("01"))
			return owner.pendingCount;
		else
			return owner.lastRefreshIndex;

	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		View view1 = view;
		JSShare jsshare = (JSShare) owner.getItemAt(i);
		// The type is compared with the same owner fields, so retryCount, pendingCount and
		// lastRefreshIndex must differ for each row to reach its own binder.
		if (getItemViewType(i) == owner.retryCount) {

			view1 = owner.bindJlView(jsshare, view1, viewgroup, i);
		} else if (getItemViewType(i) == owner.lastRefreshIndex) {

			view1 = owner.bindShareView(jsshare, view1, viewgroup, i);
		} else {

			view1 = owner.bindPicturesView(jsshare, view1, viewgroup, i);
		}
		return view1;
	}

	@Override
	public int getViewTypeCount() {
		return 3;
	}

}
