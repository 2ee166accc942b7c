/*
 * Runs on the handler after a PagingCallback success: it calls the onEmptyData hook, which is
 * empty in PagedListFragment, then hides the progress bar.
 */
package com.brarerio.android.colleague.activity;

class OnLoadEmptyRunnable implements Runnable {
    final PagingCallback owner;

    OnLoadEmptyRunnable(PagingCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.owner.getActivity() == null || owner.owner.getActivity().isFinishing()) {
            return;
        }

        owner.owner.onEmptyData();
        owner.owner.hideProgress();
    }
}
