/*
 * Maps a clicked view's id to a tab index, then either changes the selection held by the shared
 * Tabs object or asks for a refresh of the tab that is already selected.
 */
package com.brarerio.android.colleague.widget;

import android.view.View;

import com.brarerio.android.colleague.R;

/**
 * Click listener of the four tabs (firstTab, secondTab, thirdTab, fourthTag = 0 to 3). A click on
 * another tab selects it and reports onTabSelected; a click on the selected tab reports refreshTab.
 */
class ActivityHolder implements View.OnClickListener {
    final Tabs tabs;

    ActivityHolder(Tabs tabs) {
        this.tabs = tabs;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        int index;
        if (id == R.id.firstTab) {
            index = 0;
        } else if (id == R.id.secondTab) {
            index = 1;
        } else if (id == R.id.thirdTab) {
            index = 2;
        } else if (id == R.id.fourthTag) {
            index = 3;
        } else {
            // Clicks from any other view id are ignored and change nothing.
            return;
        }
        if (index == tabs.getCurSelected()) {
            // The callback is optional; with none set, a repeated click does nothing.
            if (tabs.tabClickCallback != null) {
                tabs.tabClickCallback.refreshTab(index);
            }
            return;
        }
        // The selection is stored before the callback runs, so onTabSelected already sees
        // getCurSelected equal to index.
        tabs.setCurSelected(index);
        if (tabs.tabClickCallback != null) {
            tabs.tabClickCallback.onTabSelected(index);
        }
    }
}
