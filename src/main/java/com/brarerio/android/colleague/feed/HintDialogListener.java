/*
 * Dialog callback that records, for the signed-in user, that the say-hello hint has been seen. It
 * ignores the result object and writes the same hello_hint_flag plus uid key that
 * ColleagueListFragment.loadHintFlag reads.
 */
package com.brarerio.android.colleague.feed;

import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.util.DataCallback;

class HintDialogListener implements DataCallback {
    final ColleagueListFragment fragment;

    @Override
    public void onResult(Object o) {
        AppConfig.saveFlag(fragment.getActivity(),
                "hello_hint_flag" + UserManager.getInstance().getUser().uid);
    }

    HintDialogListener(ColleagueListFragment fragment) {
        this.fragment = fragment;
    }
}
