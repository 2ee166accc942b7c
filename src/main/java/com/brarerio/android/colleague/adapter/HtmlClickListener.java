/*
 * On click, opens the captured item's URL through CollectionAdapter.openHtml. The name captured
 * when the tile was built is used as the page title.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.model.CollectionModel;

class HtmlClickListener implements View.OnClickListener {
    private final CollectionModel model;
    private final String name;
    final CollectionAdapter adapter;

    HtmlClickListener(CollectionAdapter adapter, CollectionModel model, String name) {
        this.adapter = adapter;
        this.model = model;
        this.name = name;
    }

    @Override
    public void onClick(View v) {
        adapter.openHtml(model, name);
    }
}
