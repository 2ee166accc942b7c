/*
 * Switches DynamicFragment from new items to the full feed when the history footer is clicked.
 */
package com.brarerio.android.colleague.feed;

import android.content.Context;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.brarerio.android.colleague.util.CommonUtils;

class LoadMoreClickListener implements View.OnClickListener {

    final DynamicFragment fragment;

    LoadMoreClickListener(final DynamicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        // Hides the footer, enables pull-up paging and shows a wait dialog. loadAll is set before
        // loadData so that the presenter URL and parameters built during that load use full-feed
        // mode.
        this.fragment.footerView.setVisibility(View.GONE);
        this.fragment.footerText.setVisibility(View.GONE);
        this.fragment.footerDivider.setVisibility(View.GONE);
        this.fragment.listView.setMode(Mode.PULL_FROM_END);

        CommonUtils.showLoading((Context) this.fragment.getActivity(), "请稍等");
        this.fragment.loadAll = true;
        this.fragment.loadData(false);
    }
}
