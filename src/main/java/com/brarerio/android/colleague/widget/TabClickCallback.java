/*
 * Both methods take only a tab position; which of the two is called carries the difference.
 */
package com.brarerio.android.colleague.widget;

/**
 * Tab clicks passed on by Tabs: a click on another tab selects it, a click on the selected tab
 * refreshes its page.
 */
public interface TabClickCallback {
    void onTabSelected(int position);

    void refreshTab(int position);
}
