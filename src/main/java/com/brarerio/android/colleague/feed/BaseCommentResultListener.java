/*
 * Receives presenter results and reposts them to the UI thread, wrapped as BaseCommentDataRunnable
 * or BaseCommentErrorRunnable, which call the fragment's onDataLoaded or onLoadError.
 */
package com.brarerio.android.colleague.feed;

import com.brarerio.android.colleague.data.ResultListener;

class BaseCommentResultListener implements ResultListener {

	final BaseCommentFragment fragment;

	BaseCommentResultListener(BaseCommentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Object models) {
		// Results are dropped when the fragment has no activity or its activity is finishing, so
		// nothing is delivered to a screen that is going away.
		if ((this.fragment.getActivity() != null)
				&& (!this.fragment.getActivity().isFinishing())) {
			this.fragment.getActivity().runOnUiThread(
					new BaseCommentDataRunnable(this, models));
		}
	}

	@Override
	public void onFailure(Object errorString) {
		if ((this.fragment.getActivity() != null)
				&& (!this.fragment.getActivity().isFinishing())) {
			this.fragment.getActivity().runOnUiThread(
					new BaseCommentErrorRunnable(this, errorString));
		}
	}
}
