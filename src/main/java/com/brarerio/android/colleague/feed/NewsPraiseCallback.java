/*
 * Created per count request by ColleagueNewsFragment with the share's author and id. On success it
 * shows a toast, records or clears the local praised mark through AppConfig, and has the fragment
 * adjust its row through applyCount. On failure it only shows the error text.
 */
package com.brarerio.android.colleague.feed;

import android.widget.Toast;

import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.util.CommonUtils;

/**
 * 同事空间动态页的点赞/取消点赞/转发结果。resultType 在发请求时定下：1 点赞，2 取消点赞，3 转发。
 */
class NewsPraiseCallback implements ResultListener {
	final ColleagueNewsFragment fragment;

	private final int resultType;
	private final String userId;
	private final String newid;

	NewsPraiseCallback(ColleagueNewsFragment fragment, int resultType,
			String userId, String newid) {
		this.fragment = fragment;
		this.resultType = resultType;
		this.userId = userId;
		this.newid = newid;
	}

	@Override
	public void onSuccess(Object result) {
		// When isActivityFinished reports the host gone, the whole reply is dropped, applyCount
		// included.
		if (!CommonUtils.isActivityFinished(fragment.getActivity())) {
			if (resultType == 1) {
				Toast.makeText(fragment.getActivity(), "点赞成功", Toast.LENGTH_LONG).show();
				AppConfig.setPraised(fragment.getActivity(), userId, newid, true);
				// Praise and repost also send "updateCnt" to the author; cancelling does not.
				CommonUtils.sendCommand(userId, "updateCnt");
			} else if (resultType == 2) {
				AppConfig.setPraised(fragment.getActivity(), userId, newid, false);
				Toast.makeText(fragment.getActivity(), "取消点赞", Toast.LENGTH_LONG).show();
			} else if (resultType == 3) {
				Toast.makeText(fragment.getActivity(), "转发成功", Toast.LENGTH_LONG).show();
				CommonUtils.sendCommand(userId, "updateCnt");
			}
			fragment.applyCount(newid, resultType);
		}
	}

	@Override
	public void onFailure(Object result) {
		if (!CommonUtils.isActivityFinished(fragment.getActivity())) {
			Toast.makeText(fragment.getActivity(), result.toString(), Toast.LENGTH_LONG).show();
		}
	}
}
