/*
 * Click handler for picture-share rows. It keeps only the row position and reads the share again
 * through the fragment's getItemAt when tapped. It picks a URL from the share's fx_distype, then
 * fills the fragment's userId from UserManager's current user if it is -1.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.JSShare;

class ImageShareClick implements View.OnClickListener {
	ImageShareClick(final ShareListFragment owner, final int pos) {
		this.owner = owner;
		this.position = pos;
	}

	final ShareListFragment owner;

	private final int position;

	@Override
	public void onClick(View v) {
		// getItemAt returns null for positions inside the header range or past the end of the
		// items.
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
		// userId is replaced only while it still holds -1, so a uid set earlier is kept.
		if (owner.userId == -1) {
			owner.userId = UserManager.getInstance().getUser().uid;
		}
		
	}
}
