/*
 * Item click handler for the collect list that looks up the tapped CollectBean and checks its sfrm
 * code.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.AdapterView;

import com.brarerio.android.colleague.model.CollectBean;

class SfrmItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final CollectListFragment fragment;

    SfrmItemClickListener(CollectListFragment collectListFragment) {
        fragment = collectListFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)  {
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing())
            return;
        // Positions run one ahead of currentItems, so position 1 reads index 0.
        CollectBean bean = (CollectBean)fragment.currentItems.get(i - 1);
        String sfrm = bean.sfrm;
        // A null sfrm, or any one of the three listed codes, ends the handler at once.
        if (sfrm == null || sfrm.equals("21") || sfrm.equals("13") || sfrm.equals("12"))
            return;
        if (sfrm.equals("11")) {
            // source "11" has no handling here
        }
    }
}
