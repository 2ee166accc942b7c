/*
 * Tap handler for a row link that stores only the position and resolves the All item through
 * getItemAt when tapped.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.model.All;

class PositionLinkTapListener implements View.OnClickListener {
    final AllListFragment owner;

    private final int position;

    PositionLinkTapListener(AllListFragment owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        All item = (All) owner.getItemAt(position);
        String url;
        // Which field is read depends on distype: linkurl for "04" or "05", link for "01", "02" or
        // "03", and neither for other codes.
        if (item.distype.equals("04") || item.distype.equals("05")) {
            url = item.linkurl;
        } else if (item.distype.equals("01") || item.distype.equals("02") || item.distype.equals("03")) {
            url = item.link;
        }
    }
}
