/*
 * After a successful praise request, stores the praise state for the fragment's uidKey through
 * AppConfig. It then reads that state back to set the left button's icon, the followed flag and
 * the toast text.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.AppConfig;

class PraiseToggleTask implements Runnable
{
	final PraiseCallback parent;

	PraiseToggleTask(PraiseCallback parent0)
	{
		parent = parent0;
	}

	@Override
	public void run()
	{
		// Returns when the fragment has lost its activity while the request ran, because every
		// later step needs that Context.
		if (parent.fragment.getActivity() == null)
		{
			return;
		}
		AppConfig.savePraiseState(parent.fragment.getActivity(),
				parent.fragment.uidKey);

		parent.fragment.updateFollowIcon(parent.fragment.leftButton,
				AppConfig.isPraised(parent.fragment.getActivity(), parent.fragment.uidKey));

		// followed comes from the stored state, not from the request's flag, and
		// PraiseClickListener picks its next flag from this value.
		parent.fragment.followed = AppConfig.isPraised(parent.fragment.getActivity(), parent.fragment.uidKey);
		
		String message = parent.fragment.followed ? "点赞成功" : "取消点赞";
		Toast.makeText(parent.fragment.getActivity(), message,
				Toast.LENGTH_SHORT).show();
	}
}
