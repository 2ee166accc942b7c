/*
 * On a tap, fetches the NewsModel at the captured position through NewsAdapter.access$2900 and
 * chooses a link by its distype. It takes linkurl for "04" or "05" and url for "01", "02" or "03",
 * and takes neither for any other code.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.model.NewsModel;

class NewsItemClickListener implements View.OnClickListener {
    final NewsAdapter owner;
    private final int position;

    NewsItemClickListener(NewsAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    public void onClick(View view) {
        NewsModel model = NewsAdapter.access$2900(owner, position);
        if (model.distype.equals("04") || model.distype.equals("05")) {
            String mUrl = model.linkurl;
        } else if (model.distype.equals("01") || model.distype.equals("02") || model.distype.equals("03")) {
            String mUrl = model.url;
        }
    }
}
