/*
 * Receives page results for ColleagueSpaceListFragment's presenter and hands them to the UI thread
 * as ListSuccessRunnable or ListErrorRunnable. Results that arrive after the activity is gone or
 * finishing are dropped.
 */
package com.brarerio.android.colleague.feed;

import com.brarerio.android.colleague.data.ResultListener;

class ListDataCallback implements ResultListener {
	final ColleagueSpaceListFragment fragment;

	ListDataCallback(ColleagueSpaceListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(final Object result) {
		// No activity or a finishing one means the fragment's views may be gone, so nothing is
		// posted.
		if (fragment.getActivity() != null
				&& !fragment.getActivity().isFinishing()) {
			fragment.getActivity().runOnUiThread(
					new ListSuccessRunnable(this, result));
		}
	}

	@Override
	public void onFailure(final Object result) {
		if (fragment.getActivity() != null
				&& !fragment.getActivity().isFinishing()) {
			fragment.getActivity().runOnUiThread(
					new ListErrorRunnable(this, result));
		}
	}
}
