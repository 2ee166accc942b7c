/*
 * Posted to run after the text view lays out, so getLineCount reflects the text. Expanded entries
 * show "收起" with up to 20 lines, six or fewer lines hide the toggle, and otherwise the text is
 * capped at six lines with "全文".
 */
package com.brarerio.android.colleague.data;

import android.view.View;

class ExpandRefreshTask implements Runnable {
    final ExpandableTextToggle owner;

    ExpandRefreshTask(ExpandableTextToggle host) {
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
