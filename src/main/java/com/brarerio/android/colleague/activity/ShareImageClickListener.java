/*
 * Picture tap handler for one ShareImageAdapter row: a user-selected picture opens ActivityShowPic
 * with the whole dataList, the position and selectedPaths, and any other row opens
 * ActivitySelectImageTotal with selectedPaths only. Both use request code 100, so their results
 * return under the same code.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class ShareImageClickListener implements View.OnClickListener {
    final ShareImageAdapter adapter;

    private final int position;

    ShareImageClickListener(ShareImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.activity.isFinishing())
            return;
        // The flag is read at click time, so a row whose flag changed after binding takes the new
        // branch.
        if (adapter.activity.dataList.get(position).isUserSelectedPic) {
            Intent intent = new Intent(adapter.activity, ActivityShowPic.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", adapter.activity.dataList);
            bundle.putInt("position", position);
            intent.putExtra("selected", adapter.activity.selectedPaths);
            intent.putExtras(bundle);
            adapter.activity.startActivityForResult(intent, 100);
        } else {
            Intent intent = new Intent(adapter.activity, ActivitySelectImageTotal.class);
            intent.putExtra("selected", adapter.activity.selectedPaths);
            adapter.activity.startActivityForResult(intent, 100);
        }
    }
}
