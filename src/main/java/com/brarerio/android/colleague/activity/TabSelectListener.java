/*
 * Keeps one selected tab within a shared array: each instance remembers its own index, and a click
 * clears the selected state of every tab and then selects that index.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.TextView;

public class TabSelectListener implements View.OnClickListener {
    TextView[] tabs;
    int index;

    TabSelectListener(int i, TextView[] vs) {
        index = i;
        tabs = vs;
    }

    public void clearSelection() {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] != null) {
                tabs[i].setSelected(false);
            }
        }
    }

    public void selectTab(int i) {
        // Out-of-range indexes and null entries are ignored, which leaves no tab selected.
        if (i >= 0 && i < tabs.length) {
            if (tabs[i] != null) {
                tabs[i].setSelected(true);
            }
        }
    }

    @Override
    public void onClick(View view) {
        clearSelection();
        selectTab(index);
    }
}
