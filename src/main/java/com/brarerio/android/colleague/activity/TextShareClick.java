/*
 * Click handler for text-share rows bound by bindJlView. It keeps the row position and reads the
 * share again through getItemAt when tapped. It then chooses a URL by fx_distype and fills the
 * fragment's userId from UserManager's current user if it is -1.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.JSShare;

class TextShareClick implements View.OnClickListener {
	TextShareClick(final ShareListFragment owner, final int position) {
		this.owner = owner;
		this.position = position;
	}

	final ShareListFragment owner;

	private final int position;

	@Override
	public void onClick(View v) {
		// getItemAt returns null for header or out-of-range positions.
		JSShare item = (JSShare) owner.getItemAt(position);
		String url = "";
		// Codes 04 and 05 take fx_linkurl, codes 01 to 03 take fx_url, and any other code leaves
		// url empty.
		if (item.fx_distype.equals("04") || item.fx_distype.equals("05")) {
			url = item.fx_linkurl;
		} else if (item.fx_distype.equals("01") || item.fx_distype.equals("02")
				|| item.fx_distype.equals("03")) {
			url = item.fx_url;
		}
		// userId is only replaced while it still equals -1.
		if (owner.userId == -1) {
			owner.userId = UserManager.getInstance().getUser().uid;
		}
		
	}
}
