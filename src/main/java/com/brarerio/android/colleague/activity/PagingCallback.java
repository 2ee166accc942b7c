/*
 * Result listener that posts its outcome to handler3. Success runs OnLoadEmptyRunnable, which
 * calls onEmptyData and hides progress; failure runs ShowLoadErrorToast with the error cast to a
 * String. Results that arrive after the activity is gone or finishing are dropped.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;

class PagingCallback implements ResultListener {
    final PagedListFragment owner;

    PagingCallback(PagedListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
        if (owner.getActivity() == null || owner.getActivity().isFinishing()) {
            return;
        }
        PagedListFragment.handler3.post(new OnLoadEmptyRunnable(this));
    }

    @Override
    public void onFailure(Object error) {
        if (owner.getActivity() == null || owner.getActivity().isFinishing()) {
            return;
        }

        final String errmsg = (String)error;
        PagedListFragment.handler3.post(new ShowLoadErrorToast(this, errmsg));
    }
}
