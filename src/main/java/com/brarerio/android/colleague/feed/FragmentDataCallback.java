/*
 * Moves a JsonListFragment's load results onto its UI thread. Success and failure pass through
 * DelayedSuccessRunnable or DelayedErrorRunnable, which wait until a second after lastLoadTime,
 * then reach onDataLoaded or onLoadError. Progress and completion go straight to onDataLoaded2 and
 * onLoadError2. When the fragment has no activity, the result is dropped.
 */
package com.brarerio.android.colleague.feed;

import com.brarerio.android.colleague.data.ExtendedResultListener;

class FragmentDataCallback implements ExtendedResultListener {
    final JsonListFragment fragment;

    FragmentDataCallback(JsonListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        // Every path checks for a detached fragment, since getActivity() is null once it is
        // detached.
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new DelayedSuccessRunnable(this, data));
        }
    }

    @Override
    public void onFailure(Object errorData) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new DelayedErrorRunnable(this, errorData));
        }
    }

    @Override
    public void onProgress(Object data) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new DeliverListOnUiRunnable(this, data));
        }
    }

    /**
     * Completion data is delivered as text to the second error hook, onLoadError2, not as a list.
     */
    @Override
    public void onComplete(Object data) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new DeliverTextOnUiRunnable(this, data));
        }
    }
}
