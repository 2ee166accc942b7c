/*
 * Handles the server reply for praise, unpraise and forward requests sent by
 * ShareListFragment.sendPraiseRequest. actionType picks the toast, the local praised flag and
 * whether a count update command goes out. It then applies the count change to the matching list
 * item through applyShareChange.
 */
package com.brarerio.android.colleague.feed;

import android.widget.Toast;

import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.util.CommonUtils;

class PraiseResultCallback implements ResultListener {
	final ShareListFragment fragment;

	private final int actionType;
	private final String userId;
	private final String newid;

	PraiseResultCallback(ShareListFragment fragment, int actionType,
			String userId, String newid) {
		this.fragment = fragment;
		this.actionType = actionType;
		this.userId = userId;
		this.newid = newid;
	}

	@Override
	public void onSuccess(Object result) {
		if (!CommonUtils.isActivityFinished(fragment.getActivity())) {
			// Codes as passed by ShareActionHandler: 1 praise, 2 cancel praise, 3 forward; the
			// stored praised flag is set to true for 1 and false for 2.
			if (actionType == 1) {
				Toast.makeText(fragment.getActivity(), "点赞成功", Toast.LENGTH_LONG)
						.show();
				AppConfig.setPraised(fragment.getActivity(), userId, newid,
						true);
				CommonUtils.sendCommand(userId, "updateCnt");
			} else if (actionType == 2) {
				AppConfig.setPraised(fragment.getActivity(), userId, newid,
						false);
				Toast.makeText(fragment.getActivity(), "取消点赞",
						Toast.LENGTH_LONG).show();
			} else if (actionType == 3) {
				Toast.makeText(fragment.getActivity(), "转发成功", Toast.LENGTH_LONG)
						.show();
				CommonUtils.sendCommand(userId, "updateCnt");
			}

			// actionType goes in as upflg, so 1 adds one praise and 2 removes one;
			// applyShareChange picks the branch from the fragment's own actionType field.
			int index = fragment.findShareIndex(newid);
			fragment.applyShareChange(index, actionType, 0, 0, false, 2);
		}
	}

	@Override
	public void onFailure(Object result) {
		if (!CommonUtils.isActivityFinished(fragment.getActivity())) {
			Toast.makeText(fragment.getActivity(), result.toString(),
					Toast.LENGTH_LONG).show();
		}
	}
}
