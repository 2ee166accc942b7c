/*
 * Presenter result listener that moves success and failure results onto the UI thread, each
 * wrapped in its own task. It drops a result when the fragment has no activity or the activity is
 * finishing, so no UI is touched after the screen goes away.
 */
package com.brarerio.android.colleague.feed;

import com.brarerio.android.colleague.data.ResultListener;

class UiDataListener implements ResultListener {
    final PullRefreshFragment fragment;

    @Override
    public void onSuccess(Object data) {
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        }
        fragment.getActivity().runOnUiThread(new DeliverVectorTask(this, data));
    }

    @Override
    public void onFailure(Object data) {
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        }
        fragment.getActivity().runOnUiThread(new DeliverTextTask(this, data));
    }

    UiDataListener(PullRefreshFragment fragment) {
        this.fragment = fragment;
    }
}
