/*
 * Opens ActivityShareSetTips for one row, putting the full dataList and the row position in a
 * bundle under request code 100. Unlike ShareImageClickListener it has no isFinishing check and
 * sends no selectedPaths.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class ShareSetTipsClickListener implements View.OnClickListener {
    final ShareImageAdapter adapter;

    private final int position;

    ShareSetTipsClickListener(ShareImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, ActivityShareSetTips.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", adapter.activity.dataList);
        bundle.putInt("position", position);
        intent.putExtras(bundle);
        adapter.activity.startActivityForResult(intent, 100);
    }
}
