/*
 * Item click handler for the collect list that loads the user info for the tapped entry and
 * delivers the result to fragment.dataListener.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.AdapterView;

import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.CollectBean;

class CollectItemClickListener implements AdapterView.OnItemClickListener {
    final CollectListFragment fragment;

    CollectItemClickListener(CollectListFragment collectListFragment) {
        fragment = collectListFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing())
            return;
        // Positions run one ahead of currentItems, so position 1 reads index 0.
        CollectBean bean = (CollectBean)fragment.currentItems.get(i - 1);
        // fuid goes to loadUserInfo in its string form, e.g. 42 becomes "42".
        UserManager.getInstance().loadUserInfo((new StringBuilder(String.valueOf(bean.fuid))).toString(), fragment.dataListener);
    }
}
