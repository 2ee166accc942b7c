/*
 * Makes the same decisions as ExpandRefreshTask after layout: expanded entries get 20 lines and
 * "收起", collapsed text of six lines or fewer loses the toggle, and longer text is capped at six
 * with "全文". It is the task initCollapsed posts.
 */
package com.brarerio.android.colleague.data;

import android.view.View;

class ExpandRefreshTaskAlt implements Runnable {
    final ExpandableTextToggle owner;

    ExpandRefreshTaskAlt(ExpandableTextToggle host) {
        owner = host;
    }

    @Override
    public void run() {
        int lines = owner.contentView.getLineCount();
        if (owner.isExpanded()) {
            owner.contentView.setMaxLines(20);
            owner.toggleView.setText("收起");
            owner.toggleView.setVisibility(View.VISIBLE);
        } else if (lines <= 6) {
            owner.toggleView.setVisibility(View.GONE);
        } else {
            owner.contentView.setMaxLines(6);
            owner.toggleView.setText("全文");
            owner.toggleView.setVisibility(View.VISIBLE);
        }
    }
}
